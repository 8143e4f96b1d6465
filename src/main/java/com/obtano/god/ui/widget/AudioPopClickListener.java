/*
 * Click listener for the audio settings popup. Whatever action code it was built with, a click
 * runs AudioPopSetting.startHideAnimation on the owning popup, because both branches of the switch
 * make the same call.
 */
package com.obtano.god.ui.widget;

import android.view.View;

public final class AudioPopClickListener implements View.OnClickListener {
    public final int action;
    public final AudioPopSetting popSetting;

    public AudioPopClickListener(AudioPopSetting audioPopSetting, int action) {
        this.action = action;
        this.popSetting = audioPopSetting;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.action) {
            case 0:
                AudioPopSetting.startHideAnimation(this.popSetting);
                return;
            default:
                AudioPopSetting.startHideAnimation(this.popSetting);
                return;
        }
    }
}
