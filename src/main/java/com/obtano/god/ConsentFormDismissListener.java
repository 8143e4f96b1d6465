/*
 * Reports the result after the consent form is dismissed by asking the User Messaging Platform for
 * the activity's current consent status. It passes true to the stored ConsentResultCallback only
 * when that status is still REQUIRED. The FormError argument is ignored, so a dismissal with an
 * error and one without are judged only by the status read afterwards.
 */
package com.obtano.god;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.obtano.god.ui.book.source.edit.ConsentResultCallback;
import com.obtano.god.ui.main.MainActivity;

public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final MainActivity activity;
    public final ConsentResultCallback callback;

    public ConsentFormDismissListener(MainActivity mainActivity, ConsentResultCallback consentResultCallback) {
        this.activity = mainActivity;
        this.callback = consentResultCallback;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        // The status is read at dismissal time, not taken from the event. REQUIRED gives true, and
        // NOT_REQUIRED, OBTAINED or UNKNOWN give false.
        boolean consentRequired = UserMessagingPlatform.getConsentInformation(this.activity).getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED;
        this.callback.invoke(consentRequired);
    }
}
