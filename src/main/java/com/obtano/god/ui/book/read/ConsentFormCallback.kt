package com.obtano.god.ui.book.read

import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import com.obtano.god.ui.welcome.WelcomeActivity

/**
 * The end of the welcome screen's consent request, whether the form closed or the update failed:
 * Mobile Ads starts when the consent gathered so far allows ad requests. kind names the request
 * (14 on the welcome screen).
 */
class ConsentFormCallback(private val activity: WelcomeActivity, val kind: Int) :
    ConsentForm.OnConsentFormDismissedListener, ConsentUpdateFailedListener {

    override fun onConsentFormDismissed(formError: FormError?) {
        if (activity.googleMobileAdsConsentManager.canRequestAds) activity.initMobileAds()
    }

    override fun onConsentUpdateFailed(formError: FormError) {
        onConsentFormDismissed(formError)
    }
}
