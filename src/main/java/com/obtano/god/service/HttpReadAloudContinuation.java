/*
 * Holds state kept across resumptions of HttpReadAloudService.loadAudio, with six object slots and
 * a label. invokeSuspend stores the incoming value and re-enters loadAudio with itself as the last
 * argument.
 */
package com.obtano.god.service;

import com.obtano.god.exception.NoStackTraceException;

import java.io.IOException;

public final class HttpReadAloudContinuation extends w8.c_2 {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object L$4;
    Object L$5;
    Object result;
    int label;
    final HttpReadAloudService this$0;

    public HttpReadAloudContinuation(HttpReadAloudService httpReadAloudService, v8.d<? super HttpReadAloudContinuation> continuation) {
        super((v8.d) continuation);
        this.this$0 = httpReadAloudService;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws NoStackTraceException, IOException {
        this.result = obj;
        // The OR with Integer.MIN_VALUE sets the top bit of label and keeps the rest.
        this.label |= Integer.MIN_VALUE;
        return HttpReadAloudService.loadAudio(this.this$0, null, null, this);
    }
}
