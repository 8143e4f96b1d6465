/* Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not rebuilt:
 * video options of a native ad; they change nothing here. */
package com.google.android.gms.ads;

public final class VideoOptions {
    private VideoOptions() {}

    public static final class Builder {
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
