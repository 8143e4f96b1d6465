/*
 * Holds eleven string IDs as static int fields in a class that cannot be instantiated. Values
 * ascend as declared, with look_video and look_video2 adjacent at 2131821359 and 2131821360.
 */
package com.weldera.ads;

public final class R$string {
    public static int add_video_time = 2131820596;
    public static int free_time = 2131821058;
    public static int get_listen_60 = 2131821067;
    public static int look_video = 2131821359;
    public static int look_video2 = 2131821360;
    public static int no_ad_listen = 2131821494;
    public static int no_video_ad = 2131821510;
    public static int time_limit = 2131821982;
    public static int to_look = 2131822000;
    public static int today_also_video = 2131822006;
    public static int today_look_video = 2131822007;

    private R$string() {
    }
}
