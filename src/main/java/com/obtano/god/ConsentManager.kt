package com.obtano.god

import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/**
 *
 * Lớp này bọc đối tượng ConsentInformation của User Messaging Platform (UMP)
 * và cho biết có được phép yêu cầu quảng cáo hay không.
 */
class ConsentManager private constructor(context: Context) {
    /**
     * canRequestAds asks the UMP object on every read, so it reflects the latest consent update.
     */
    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)
    val canRequestAds: Boolean
        get() = consentInformation.canRequestAds()

    companion object {
        // Single instance of ConsentManager
        @Volatile
        private var instance: ConsentManager? = null
        // Only the first context is kept. App passes applicationContext, so no activity is
        // retained.
        fun getInstance(context: Context): ConsentManager {
            // Use double-check lock to ensure there's only one instance
            return instance ?: synchronized(this) {
                instance ?: ConsentManager(context).also { instance = it }
            }
        }
    }

}
