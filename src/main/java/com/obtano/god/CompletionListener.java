/*
 * Declares a callback with one method, onComplete, which takes no arguments and returns nothing,
 * for code to call when an operation finishes.
 */
package com.obtano.god;

public interface CompletionListener {
    void onComplete();
}
