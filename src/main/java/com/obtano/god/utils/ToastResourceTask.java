/*
 * NullaryFunction that shows a string resource as a toast, with mode choosing the path. Mode 0
 * uses a long duration and mode 1 a short one, both through the single Toast kept in
 * ToastUtils.toast; any other mode builds a new toast via ToastCompat. Modes 0 and 1 create the
 * shared toast on first use and afterwards only change its text and duration, so later calls reuse
 * the same object. Every call returns Unit.INSTANCE whatever happens.
 */
package com.obtano.god.utils;

import android.content.Context;
import android.widget.Toast;

import core.Result;
import core.Unit;
import functions.NullaryFunction;
import results.ResultKt;
import toast.ToastCompat;

public final class ToastResourceTask implements NullaryFunction {
    public final int mode;
    public final Context context;
    public final int resId;

    public ToastResourceTask(final Context context, final int resId, final int mode) {
        this.mode = mode;
        this.context = context;
        this.resId = resId;
    }

    @Override
    public final Object invoke() {
        final Unit instance = Unit.INSTANCE;
        Unit unit = null;
        final Context context = this.context;
        final int resId = this.resId;
        switch (this.mode) {
            default: {
                // Resolves resId through the context first. An unknown id makes getString throw,
                // and this branch has no catch, so the exception reaches the caller.
                ToastCompat.make(context, context.getString(resId)).show();
                break;
            }
            case 1: {
                try {
                    final Toast toast = ToastUtils.toast;
                    // ToastUtils.toast is shared static state, so modes 0 and 1 here and in
                    // ToastShowTask all write the same Toast.
                    if (toast == null) {
                        ToastUtils.toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
                    }
                    else {
                        toast.setText(resId);
                        final Toast current = ToastUtils.toast;
                        if (current != null) {
                            current.setDuration(Toast.LENGTH_SHORT);
                        }
                    }
                    final Toast shown = ToastUtils.toast;
                    if (shown != null) {
                        shown.show();
                        unit = instance;
                    }
                    // The Result built here is discarded. unit is Unit.INSTANCE only when a toast
                    // was shown and null otherwise, and any Throwable goes to the catch instead.
                    Result.constructor_impl(unit);
                }
                catch (Throwable e) {
                    Result.constructor_impl(ResultKt.createFailure(e));
                }
                break;
            }
            case 0: {
                try {
                    final Toast toast = ToastUtils.toast;
                    if (toast == null) {
                        ToastUtils.toast = Toast.makeText(context, resId, Toast.LENGTH_LONG);
                    }
                    else {
                        toast.setText(resId);
                        final Toast current = ToastUtils.toast;
                        if (current != null) {
                            current.setDuration(Toast.LENGTH_LONG);
                        }
                    }
                    final Toast shown = ToastUtils.toast;
                    if (shown != null) {
                        shown.show();
                        unit = instance;
                    }
                    Result.constructor_impl(unit);
                }
                catch (Throwable e) {
                    Result.constructor_impl(ResultKt.createFailure(e));
                }
                break;
            }
        }
        return instance;
    }
}
