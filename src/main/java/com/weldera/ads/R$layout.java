/*
 * Holds a single layout ID in a class that cannot be instantiated.
 */
package com.weldera.ads;

public final class R$layout {
    public static int facebook_native_view = 2131493017;

    private R$layout() {
    }
}
