/*
 * Holds view IDs as static int fields of a class that cannot be instantiated; values ascend in
 * declaration order but with gaps between them.
 */
package com.weldera.ads.google;

/**
 * View IDs. cl_content equals com.weldera.ads.R$id.cl_content, while native_ad_view differs from that
 * class's nativeAdView.
 */
public final class R$id {
    public static int ad_notification_view = 2131296347;
    public static int background = 2131296393;
    public static int body = 2131296410;
    public static int cl_content = 2131296501;
    public static int content = 2131296524;
    public static int cta = 2131296542;
    public static int headline = 2131296717;
    public static int icon = 2131296728;
    public static int media_view = 2131296962;
    public static int middle = 2131297139;
    /**
     * Its value 2131297177 is exactly one above com.weldera.ads.R$id.nativeAdView at 2131297176,
     * so the two fields are not interchangeable.
     */
    public static int native_ad_view = 2131297177;
    public static int primary = 2131297257;
    public static int rating_bar = 2131297267;
    public static int row_two = 2131297332;
    public static int secondary = 2131297366;

    private R$id() {
    }
}
