/*
 * Holds state kept across resumptions of CheckSourceService.checkSource; invokeSuspend records the
 * value it receives and calls checkSource again, passing itself last.
 */
package com.obtano.god.service;

public final class CheckSourceContinuation extends w8.c_2 {
    Object L$0;
    Object L$1;
    boolean Z$0;
    Object result;
    int label;
    final CheckSourceService this$0;

    public CheckSourceContinuation(CheckSourceService checkSourceService, v8.d<? super CheckSourceContinuation> continuation) {
        super((v8.d) continuation);
        this.this$0 = checkSourceService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and leaves the lower bits intact.
        this.label |= Integer.MIN_VALUE;
        CheckSourceService checkSourceService = this.this$0;
        return checkSourceService.checkSource(null, null, false, this);
    }
}
