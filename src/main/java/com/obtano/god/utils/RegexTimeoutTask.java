/*
 * Runnable that acts only if the holder's job is still active when it runs. It builds a message
 * from fixed text, the regex and the input, and wraps it in a RegexTimeoutException. The exception
 * is passed to continuation.f, shown as a toast and reported. Finally a DispatchRunnable for the
 * same holder, with 6, is posted on the shared handler.
 */
package com.obtano.god.utils;

import android.os.Handler;

import app.util.AppUtils;
import com.obtano.god.exception.RegexTimeoutException;
import com.obtano.god.help.coroutine.CoroutineTask;
import app.dispatch.DispatchRunnable;
import errors.ErrorReporter;
import kotlin.text.k_2;
import kotlinx.coroutines.g;

public final class RegexTimeoutTask implements Runnable {
    public final CoroutineTask holder;
    public final k_2 regex;
    public final CharSequence input;
    public final g continuation;

    public RegexTimeoutTask(final CoroutineTask holder, final k_2 regex, final CharSequence input, final g continuation) {
        this.holder = holder;
        this.regex = regex;
        this.input = input;
        this.continuation = continuation;
    }

    @Override
    public final void run() {
        final CoroutineTask holder = this.holder;
        // If the job has already finished, run does nothing, so a delayed post of this task only
        // acts on work still in progress.
        if (holder.job.isActive()) {
            final String s = "\u66ff\u6362\u8d85\u65f6,3\u79d2\u540e\u8fd8\u672a\u7ed3\u675f\u5c06\u91cd\u542f\u5e94\u7528\n\u66ff\u6362\u89c4\u5219" + this.regex + "\n\u66ff\u6362\u5185\u5bb9:" + this.input;
            final RegexTimeoutException exception = new RegexTimeoutException(s);
            this.continuation.f(exception);
            ToastUtils.showToast(AppUtils.getAppContext(), s);
            ErrorReporter.report(exception);
            // Restart check runs 3 seconds after the timeout notice
            ((Handler)HandlerHolder.handler.getValue()).postDelayed(new DispatchRunnable(holder, 6), 3000L);
        }
    }
}
