/*
 * Callbacks for key input and key deletion, plus a raw ArrayList of keys.
 */
package com.obtano.god.ui.widget.keyboard;

import java.util.ArrayList;

public interface KeyboardListener {
    void onKeyInput(String key);

    void onKeyDelete(String key);

    ArrayList getKeys();
}
