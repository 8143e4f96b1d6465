/* Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not rebuilt:
 * the error of a failed load; the stand-in's loads always succeed. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code) {
        super(code);
    }
}
