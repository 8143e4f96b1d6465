/*
 * Dispatches clicks from SelectActionBar's controls by action code. Code 0 calls the callback's
 * onConfirm, code 1 calls its onCancel, and any other code shows the bar's popupMenu. Each target
 * is read from the bar when the click happens, so a callback or menu set after the listener is
 * attached is still used.
 */
package com.obtano.god.ui.widget;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

public final class SelectActionBarClickListener implements View.OnClickListener {
    public final int action;
    public final SelectActionBar selectActionBar;

    public SelectActionBarClickListener(SelectActionBar selectActionBar, int action) {
        this.action = action;
        this.selectActionBar = selectActionBar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                SelectActionCallback selectActionCallback = this.selectActionBar.callback;
                // With no callback set, the click is dropped silently.
                if (selectActionCallback != null) {
                    selectActionCallback.onConfirm();
                }
                return;
            }
            case 1: {
                SelectActionCallback selectActionCallback = this.selectActionBar.callback;
                if (selectActionCallback != null) {
                    selectActionCallback.onCancel();
                }
                return;
            }
            default: {
                PopupMenu popupMenu = this.selectActionBar.popupMenu;
                if (popupMenu != null) {
                    popupMenu.show();
                }
                return;
            }
        }
    }
}
