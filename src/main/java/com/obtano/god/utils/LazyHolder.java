/*
 * Holds three static Lazy values, each created once at class load through
 * AppUtils.createSynchronizedLazy and wrapping a FeedSource built with 25, 26 or 27.
 */
package com.obtano.god.utils;

import app.util.AppUtils;
import com.obtano.god.help.source.FeedSource;
import core.Lazy;

public abstract class LazyHolder {
    public static final Lazy lazyFirst;
    public static final Lazy lazySecond;
    public static final Lazy lazyThird;

    static {
        lazyFirst = AppUtils.createSynchronizedLazy(new FeedSource(25));
        lazySecond = AppUtils.createSynchronizedLazy(new FeedSource(26));
        lazyThird = AppUtils.createSynchronizedLazy(new FeedSource(27));
    }
}
