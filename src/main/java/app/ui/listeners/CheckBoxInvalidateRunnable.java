/*
 * Runs a deferred redraw of a SmoothCheckBox; kind 0 first marks the tick visible so the redraw
 * shows it, while other kinds only request a redraw.
 */
package app.ui.listeners;

import com.obtano.god.ui.widget.checkbox.SmoothCheckBox;

public final class CheckBoxInvalidateRunnable implements Runnable {
    public final int kind;
    public final SmoothCheckBox checkBox;

    public CheckBoxInvalidateRunnable(SmoothCheckBox checkBox, int kind) {
        this.kind = kind;
        this.checkBox = checkBox;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                checkBox.tickVisible = true;
                // postInvalidate lets this run off the UI thread.
                checkBox.postInvalidate();
                return;
            default:
                checkBox.postInvalidate();
                return;
        }
    }
}
