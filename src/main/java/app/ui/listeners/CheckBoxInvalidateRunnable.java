/*
 * Runs a deferred redraw of a SmoothCheckBox; kind 0 first marks the tick visible so the redraw
 * shows it, while other kinds only request a redraw.
 */
package app.ui.listeners;

import com.obtano.god.ui.widget.checkbox.SmoothCheckBox;

public final class CheckBoxInvalidateRunnable implements Runnable {
    public final int kind;
    public final SmoothCheckBox checkBox;

    public CheckBoxInvalidateRunnable(SmoothCheckBox smoothCheckBox, int i) {
        this.kind = i;
        this.checkBox = smoothCheckBox;
    }

    @Override
    public final void run() {
        int i = this.kind;
        SmoothCheckBox smoothCheckBox = this.checkBox;
        switch (i) {
            case 0:
                smoothCheckBox.tickVisible = true;
                // postInvalidate lets this run off the UI thread.
                smoothCheckBox.postInvalidate();
                return;
            default:
                smoothCheckBox.postInvalidate();
                return;
        }
    }
}
