package com.weldera.ads.google;

/**
 * Color IDs. Only the two gnt_test_background_color fields share values with com.weldera.ads.R$color;
 * its other colors use separate IDs.
 */
public final class R$color {
    public static int gnt_ad_green = 2131099849;
    public static int gnt_bg = 2131099850;
    public static int gnt_bg_gray = 2131099851;
    public static int gnt_black = 2131099852;
    public static int gnt_blue = 2131099853;
    public static int gnt_gray = 2131099854;
    public static int gnt_orange_my = 2131099855;
    public static int gnt_outline = 2131099856;
    public static int gnt_primaryText = 2131099857;
    public static int gnt_red = 2131099858;
    public static int gnt_sub_text = 2131099859;
    public static int gnt_test_background_color = 2131099860;
    public static int gnt_test_background_color_2 = 2131099861;
    public static int gnt_white = 2131099862;

    private R$color() {
    }
}
