/*
 * Empty interface whose implementers gain no methods from it.
 */
package com.obtano.god.ui.widget;

public interface PopupEvents {
}
