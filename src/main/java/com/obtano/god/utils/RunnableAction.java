/*
 * Runnable that calls the wrapped NullaryFunction once per run; case 1 and the default branch do
 * the same thing, so mode does not change behaviour.
 */
package com.obtano.god.utils;

import functions.NullaryFunction;

public final class RunnableAction implements Runnable {
    public final int mode;
    public final NullaryFunction action;

    public RunnableAction(final int mode, final NullaryFunction action) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default: {
                this.action.invoke();
                break;
            }
            case 1: {
                this.action.invoke();
                break;
            }
        }
    }
}
