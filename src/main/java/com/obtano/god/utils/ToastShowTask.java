/*
 * NullaryFunction that shows a text message as a toast, with mode picking the path. Mode 1 gives a
 * long toast and mode 0 a short one, the reverse of ToastResourceTask; both reuse the static Toast
 * in ToastUtils.toast. Any other mode, including the 2 set by the two-argument constructor,
 * creates a new toast through ToastCompat. Errors in modes 0 and 1 are caught and only wrapped in
 * a discarded Result. Every path returns Unit.INSTANCE.
 */
package com.obtano.god.utils;

import android.content.Context;
import android.widget.Toast;

import core.Result;
import core.Unit;
import functions.NullaryFunction;
import results.ResultKt;
import toast.ToastCompat;

public final class ToastShowTask implements NullaryFunction {
    public final int mode;
    public final Context context;
    public final String message;

    /**
     * Takes message before context, the reverse of the three-argument constructor, and fixes mode
     * at 2 so invoke takes the ToastCompat branch.
     */
    public ToastShowTask(final String message, final Context context) {
        this.mode = 2;
        this.message = message;
        this.context = context;
    }

    public ToastShowTask(final Context context, final int mode, final String message) {
        this.mode = mode;
        this.context = context;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            default: {
                // A null message skips the toast entirely here, unlike modes 0 and 1.
                if (this.message != null) {
                    ToastCompat.make(this.context, this.message).show();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final Context context = this.context;
                final String message = this.message;
                final Unit instance = Unit.INSTANCE;
                try {
                    Toast toast = ToastUtils.toast;
                    if (toast == null) {
                        // String.valueOf turns a null message into the text "null", so this branch
                        // shows text even when message is null.
                        ToastUtils.toast = Toast.makeText(context, String.valueOf(message), Toast.LENGTH_LONG);
                    }
                    else {
                        toast.setText(String.valueOf(message));
                        toast = ToastUtils.toast;
                        if (toast != null) {
                            toast.setDuration(Toast.LENGTH_LONG);
                        }
                    }
                    // shown becomes Unit.INSTANCE only after show() runs. The Result built from it
                    // is not kept, so the return value is the same either way.
                    toast = ToastUtils.toast;
                    Unit shown;
                    if (toast != null) {
                        toast.show();
                        shown = instance;
                    }
                    else {
                        shown = null;
                    }
                    Result.constructor_impl(shown);
                }
                catch (Throwable e) {
                    Result.constructor_impl(ResultKt.createFailure(e));
                }
                return instance;
            }
            case 0: {
                final Context context = this.context;
                final String message = this.message;
                final Unit instance = Unit.INSTANCE;
                try {
                    Toast toast = ToastUtils.toast;
                    if (toast == null) {
                        ToastUtils.toast = Toast.makeText(context, String.valueOf(message), Toast.LENGTH_SHORT);
                    }
                    else {
                        toast.setText(String.valueOf(message));
                        toast = ToastUtils.toast;
                        if (toast != null) {
                            toast.setDuration(Toast.LENGTH_SHORT);
                        }
                    }
                    toast = ToastUtils.toast;
                    Unit shown;
                    if (toast != null) {
                        toast.show();
                        shown = instance;
                    }
                    else {
                        shown = null;
                    }
                    Result.constructor_impl(shown);
                }
                catch (Throwable e) {
                    Result.constructor_impl(ResultKt.createFailure(e));
                }
                return instance;
            }
        }
    }
}
