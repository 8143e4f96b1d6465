/*
 * Turns both User Messaging Platform failure callbacks into a single ConsentResultCallback. A
 * failed consent-info update and a failed consent-form load end the same way: invoke(false) is
 * called and the FormError is dropped, so the callback cannot tell which step failed or why.
 */
package com.obtano.god;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.obtano.god.ui.book.source.edit.ConsentResultCallback;

public final class ConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener, UserMessagingPlatform.OnConsentFormLoadFailureListener {
    /**
     * Supplied by the constructor; the same callback receives the result from both failure paths.
     */
    public final ConsentResultCallback callback;

    public ConsentFailureListener(ConsentResultCallback consentResultCallback) {
        this.callback = consentResultCallback;
    }

    @Override // com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener
    public void onConsentInfoUpdateFailure(FormError formError) {
        this.callback.invoke(false);
    }

    @Override // com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadFailureListener
    public void onConsentFormLoadFailure(FormError formError) {
        // The form-load failure goes to the same false result as the info-update failure, so a
        // caller that registers this object for both steps gets exactly one kind of outcome.
        this.callback.invoke(false);
    }
}
