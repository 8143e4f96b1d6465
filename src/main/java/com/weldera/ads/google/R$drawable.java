/*
 * Holds drawable IDs as static int fields of a class that cannot be instantiated.
 */
package com.weldera.ads.google;

/**
 * Drawable IDs. gnt_outline_shape and gnt_outline_shape1 match com.weldera.ads.R$drawable; the others
 * exist only here.
 */
public final class R$drawable {
    /**
     * The ten gnt_ IDs are consecutive in declaration order, from 2131231014 through 2131231023.
     */
    public static int gnt_blue_bg = 2131231014;
    public static int gnt_home_bg = 2131231015;
    public static int gnt_my_cta_bg = 2131231016;
    public static int gnt_outline_shape = 2131231017;
    public static int gnt_outline_shape1 = 2131231018;
    public static int gnt_pangle_bg = 2131231019;
    public static int gnt_pangle_bt_bg = 2131231020;
    public static int gnt_pangle_cta_bg = 2131231021;
    public static int gnt_rounded_corners_shape = 2131231022;
    public static int gnt_trans_corners_shape = 2131231023;
    /**
     * Stands apart from the gnt_ run at 2131231076, which is 53 above that run's last value of
     * 2131231023.
     */
    public static int home_native_bg2 = 2131231076;

    private R$drawable() {
    }
}
