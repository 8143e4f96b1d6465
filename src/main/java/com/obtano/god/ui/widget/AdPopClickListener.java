/*
 * Routes clicks on an ad popup to AdPopSetting by the action code fixed at construction, so one
 * class can serve several buttons. Action 0 calls onCloseClick, and every other code starts the
 * hide animation.
 */
package com.obtano.god.ui.widget;

import android.view.View;

public final class AdPopClickListener implements View.OnClickListener {
    public final int action;
    public final AdPopSetting popSetting;

    public AdPopClickListener(AdPopSetting adPopSetting, int action) {
        this.action = action;
        this.popSetting = adPopSetting;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.action) {
            case 0:
                AdPopSetting.onCloseClick(this.popSetting);
                return;
            case 1:
                AdPopSetting.startHideAnimation(this.popSetting);
                return;
            case 2:
                AdPopSetting.startHideAnimation(this.popSetting);
                return;
            // Codes 1, 2 and any unknown value all end in the same hide animation.
            default:
                AdPopSetting.startHideAnimation(this.popSetting);
                return;
        }
    }
}
