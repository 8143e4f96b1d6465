/* Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform), which is
 * not rebuilt: an update always succeeds and leaves consent obtained, so ads may be requested. */
package com.google.android.ump;

import android.app.Activity;

public final class ConsentInformation {
    private static final int UNKNOWN = 0;
    private static final int OBTAINED = 3;

    private int consentStatus = UNKNOWN;

    ConsentInformation() {}

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        consentStatus = OBTAINED;
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public boolean canRequestAds() {
        return consentStatus == OBTAINED;
    }

    public int getConsentStatus() {
        return consentStatus;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
