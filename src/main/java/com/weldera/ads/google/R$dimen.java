/*
 * Holds dimension IDs as static int fields of a final class with a private constructor. Since the
 * fields are not final, they are not constant expressions and are read at run time.
 */
package com.weldera.ads.google;

/**
 * Every field equals its namesake in com.weldera.ads.R$dimen, so either class resolves the same
 * dimension.
 */
public final class R$dimen {
    /**
     * Values are consecutive in declaration order, one per field, from 2131165378 through
     * 2131165394.
     */
    public static int gnt_ad_indicator_bar_height = 2131165378;
    public static int gnt_ad_indicator_bottom_margin = 2131165379;
    public static int gnt_ad_indicator_height = 2131165380;
    public static int gnt_ad_indicator_text_size = 2131165381;
    public static int gnt_ad_indicator_top_margin = 2131165382;
    public static int gnt_ad_indicator_width = 2131165383;
    public static int gnt_default_margin = 2131165384;
    public static int gnt_media_view_weight = 2131165385;
    public static int gnt_medium_cta_button_height = 2131165386;
    public static int gnt_medium_template_bottom_weight = 2131165387;
    public static int gnt_medium_template_top_weight = 2131165388;
    public static int gnt_no_margin = 2131165389;
    public static int gnt_no_size = 2131165390;
    public static int gnt_small_cta_button_height = 2131165391;
    public static int gnt_text_row_weight = 2131165392;
    public static int gnt_text_size_large = 2131165393;
    public static int gnt_text_size_small = 2131165394;

    private R$dimen() {
    }
}
