package com.weldera.ads;

/**
 * Drawable IDs. Both also appear, with equal values, in com.weldera.ads.google.R$drawable.
 */
public final class R$drawable {
    public static int gnt_outline_shape = 2131231017;
    public static int gnt_outline_shape1 = 2131231018;

    private R$drawable() {
    }
}
