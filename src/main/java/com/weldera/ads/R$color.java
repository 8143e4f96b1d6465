/*
 * Holds int color IDs as static fields of a final class that cannot be instantiated, so lookups
 * read these fields directly.
 */
package com.weldera.ads;

public final class R$color {
    /**
     * The twelve ad_ IDs run consecutively in declaration order, from 2131099676 for ad_bg to
     * 2131099687 for ad_white.
     */
    public static int ad_bg = 2131099676;
    public static int ad_bg_gray = 2131099677;
    public static int ad_black = 2131099678;
    public static int ad_blue = 2131099679;
    public static int ad_gray = 2131099680;
    public static int ad_green = 2131099681;
    public static int ad_orange_my = 2131099682;
    public static int ad_outline = 2131099683;
    public static int ad_primaryText = 2131099684;
    public static int ad_red = 2131099685;
    public static int ad_sub_text = 2131099686;
    public static int ad_white = 2131099687;
    /**
     * These two share their IDs with the gnt_test_background_color fields in
     * com.weldera.ads.google.R$color.
     */
    public static int gnt_test_background_color = 2131099860;
    public static int gnt_test_background_color_2 = 2131099861;

    private R$color() {
    }
}
