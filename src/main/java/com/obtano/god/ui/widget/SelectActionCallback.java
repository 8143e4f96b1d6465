/*
 * Receives SelectActionBar's confirm and cancel events, and toggle events that carry a checked
 * state.
 */
package com.obtano.god.ui.widget;

public interface SelectActionCallback {
    void onCancel();

    void onConfirm();

    void onToggle(boolean checked);
}
