/*
 * Two dialog button kinds, each carrying a small integer code.
 */
package com.obtano.god.ui.widget;

public enum ButtonType {
    POSITIVE(1),
    NEGATIVE(2);
    
    int value;

    private ButtonType(int value) {
        this.value = value;
    }
}
