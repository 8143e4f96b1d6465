/* Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not rebuilt:
 * an interstitial ad; load succeeds at once, show reports shown then dismissed. */
package com.google.android.gms.ads.admanager;

import android.content.Context;
import com.google.android.gms.ads.FullScreenAd;

public final class AdManagerInterstitialAd extends FullScreenAd {
    private AdManagerInterstitialAd() {}

    public static void load(Context context, String adUnitId, AdManagerAdRequest request,
                            AdManagerInterstitialAdLoadCallback callback) {
        callback.onAdLoaded(new AdManagerInterstitialAd());
    }
}
