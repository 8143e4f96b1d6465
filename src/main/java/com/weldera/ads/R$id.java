/*
 * Holds view IDs as static int fields that ascend in declaration order but skip values; for
 * example, ad_logo at 2131296346 is followed by ad_title at 2131296350.
 */
package com.weldera.ads;

/**
 * View IDs. cl_content has the same value as com.weldera.ads.google.R$id.cl_content.
 */
public final class R$id {
    public static int ad_desc = 2131296344;
    public static int ad_icon = 2131296345;
    public static int ad_logo = 2131296346;
    public static int ad_title = 2131296350;
    public static int ad_video = 2131296351;
    public static int cl_content = 2131296501;
    public static int creative_btn = 2131296541;
    public static int nativeAdView = 2131297176;

    private R$id() {
    }
}
