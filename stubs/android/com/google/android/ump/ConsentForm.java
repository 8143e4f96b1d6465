/* Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform), which is
 * not rebuilt: the listener of a closed consent form. */
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
