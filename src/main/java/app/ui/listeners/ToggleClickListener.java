/*
 * Routes a click to one of two actions chosen by kind. Kind 0 toggles a SmoothCheckBox and
 * restarts its tick animation. Any other kind flips the state reported by a
 * BaseCameraScanFragment's d field and mirrors it on the fragment's view c.
 */
package app.ui.listeners;

import android.view.View;

import com.king.camera.scan.BaseCameraScanFragment;
import com.obtano.god.ui.widget.checkbox.SmoothCheckBox;

import l5.e;

public final class ToggleClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final Object target;

    public ToggleClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                // reading the static field forces SmoothCheckBox class initialization
                int i = SmoothCheckBox.CLASS_INIT;
                SmoothCheckBox checkBox = (SmoothCheckBox) obj;
                checkBox.toggle();
                // Resetting tick visibility and progress before either animation starts means the
                // animation always begins from zero.
                checkBox.tickVisible = false;
                checkBox.tickProgress = 0.0f;
                // checked is read after toggle(), so it holds the new state.
                if (checkBox.checked) {
                    checkBox.startCheckedAnimation();
                    return;
                } else {
                    checkBox.startUncheckedAnimation();
                    return;
                }
            default:
                BaseCameraScanFragment fragment = (BaseCameraScanFragment) obj;
                e torchController = fragment.d;
                // With no d the click does nothing; c may also be null, so the selected state is
                // set only when both exist.
                if (torchController != null) {
                    // For example, if M() returns true, false is passed to L and the view is
                    // deselected.
                    boolean isChecked = !torchController.M();
                    fragment.d.L(isChecked);
                    View flashlightView = fragment.c;
                    if (flashlightView == null) {
                        return;
                    }
                    flashlightView.setSelected(isChecked);
                    return;
                }
                return;
        }
    }
}
