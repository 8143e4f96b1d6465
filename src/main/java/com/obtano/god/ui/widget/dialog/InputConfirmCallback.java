/*
 * Receives the two strings entered when a dialog input is confirmed.
 */
package com.obtano.god.ui.widget.dialog;

public interface InputConfirmCallback {
    void onInput(String first, String second);
}
