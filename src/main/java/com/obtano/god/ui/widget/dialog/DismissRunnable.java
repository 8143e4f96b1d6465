/*
 * Makes TextDialog's underlying Dialog cancelable again when run, and both action codes do the
 * same thing. The dialog is fetched with getDialog() at run time, and the call is skipped when
 * that returns null, as it does when no dialog exists.
 */
package com.obtano.god.ui.widget.dialog;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;

public final class DismissRunnable implements Runnable {
    public final int action;
    public final TextDialog textDialog;

    public DismissRunnable(TextDialog textDialog, int action) {
        this.action = action;
        this.textDialog = textDialog;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DialogFragment fragment = this.textDialog;
        switch (this.action) {
            case 0: {
                Dialog dialog = fragment.getDialog();
                if (dialog != null) {
                    dialog.setCancelable(true);
                }
                return;
            }
            default: {
                Dialog dialog = fragment.getDialog();
                if (dialog != null) {
                    dialog.setCancelable(true);
                }
                return;
            }
        }
    }
}
