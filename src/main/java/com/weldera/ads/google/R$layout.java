/*
 * Holds five layout IDs in two consecutive runs: admod_native_view and admod_native_view2 at
 * 2131492934 and 2131492935, and the three gnt_ templates at 2131493033 through 2131493035.
 */
package com.weldera.ads.google;

/**
 * Layout IDs. None match com.weldera.ads.R$layout.facebook_native_view.
 */
public final class R$layout {
    public static int admod_native_view = 2131492934;
    public static int admod_native_view2 = 2131492935;
    public static int gnt_medium_template_view = 2131493033;
    public static int gnt_my_template_view = 2131493034;
    public static int gnt_small_template_view = 2131493035;

    private R$layout() {
    }
}
