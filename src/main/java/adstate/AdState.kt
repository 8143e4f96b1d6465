package adstate

import adshow.PendingShow
import com.obtano.god.ConsentManager
import com.weldera.common.BaseApp

/** Ad state of the process: whether the ad SDK was started and the welcome screen waiting for an ad. */
object AdState {
    var mobileAdsInitialized = false

    /** A welcome screen waiting for its app-open ad until the ad SDK is ready. */
    var pendingShow: PendingShow? = null

    /** Ads may be shown once the user's consent allows ad requests. */
    fun canShowAds(): Boolean = ConsentManager.getInstance(BaseApp.getApp()).canRequestAds
}
