/*
 * Click listener that switches on kind to decide how target is cast and what a click does, with no
 * state beyond its two final fields. Kind 0 forwards the clicked view to a BindingCreator. Kinds 1
 * and 2 flip the flash on a camera scan activity or fragment and mirror the new state onto a view.
 * Any other kind toggles a SmoothCheckBox and restarts its animation.
 */
package com.obtano.god.utils;

import android.view.View;

import com.king.camera.scan.BaseCameraScanActivity;
import com.king.camera.scan.BaseCameraScanFragment;
import com.obtano.god.ui.widget.checkbox.SmoothCheckBox;

import functions.BindingCreator;
import scan.CameraController;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        final Object target = this.target;
        switch (this.kind) {
            // A kind that does not match the target's class makes the cast throw
            // ClassCastException on click, so constructor callers must pair them correctly.
            case 2: {
                final BaseCameraScanFragment baseCameraScanFragment = (BaseCameraScanFragment)target;
                final CameraController controller = baseCameraScanFragment.d;
                // With no controller the click does nothing. Example: with the flash off, flashOn
                // is false, so setFlashOn(true) is called and the view, if present, is marked
                // selected.
                if (controller != null) {
                    final boolean flashOn = controller.isFlashOn();
                    baseCameraScanFragment.d.setFlashOn(!flashOn);
                    final View flashView = baseCameraScanFragment.c;
                    if (flashView != null) {
                        flashView.setSelected(!flashOn);
                        break;
                    }
                    break;
                }
                break;
            }
            case 1: {
                final BaseCameraScanActivity baseCameraScanActivity = (BaseCameraScanActivity)target;
                final CameraController controller = baseCameraScanActivity.c;
                if (controller != null) {
                    final boolean flashOn = controller.isFlashOn();
                    baseCameraScanActivity.c.setFlashOn(!flashOn);
                    final View flashView = baseCameraScanActivity.b;
                    if (flashView != null) {
                        flashView.setSelected(!flashOn);
                        break;
                    }
                    break;
                }
                break;
            }
            case 0: {
                ((BindingCreator)target).invoke(view);
                break;
            }
            default: {
                final SmoothCheckBox smoothCheckBox = (SmoothCheckBox)target;
                // toggle runs first so checked already holds the new state when the animation is
                // chosen; drawing and drawProgress are reset so the animation starts from 0.
                smoothCheckBox.toggle();
                smoothCheckBox.drawing = false;
                smoothCheckBox.drawProgress = 0.0f;
                if (smoothCheckBox.checked) {
                    smoothCheckBox.startCheckedAnimation();
                    break;
                }
                smoothCheckBox.startUncheckedAnimation();
                break;
            }
        }
    }
}
