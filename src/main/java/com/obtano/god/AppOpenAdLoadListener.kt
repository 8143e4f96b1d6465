package com.obtano.god

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

/**
 * Both outcomes clear isLoading so loadAd can try again. Only success stores the ad and its load
 * time, which is used for the four-hour freshness check.
 */
class AppOpenAdLoadListener(private val manager: AppOpenAdManager) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdLoaded(ad: AppOpenAd) {
        // Khi đối tượng quảng cáo được tải, lưu trữ đối tượng đó để chúng ta có thể hiển thị nó sau.
        manager.ad = ad
        manager.isLoading = false
        manager.loadTime = Date().time
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        manager.isLoading = false
    }
}
