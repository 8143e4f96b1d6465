package app.callbacks

import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.obtano.god.ui.book.read.ConsentUpdateFailedListener

/**
 * One adapter for single-method callback interfaces; the one the program registers is the
 * welcome screen's consent failure listener (kind 22), whose source must be a
 * ConsentUpdateFailedListener.
 */
class CallbackAdapter(@JvmField val source: Any, @JvmField val kind: Int) :
    ConsentInformation.OnConsentInfoUpdateFailureListener {

    override fun onConsentInfoUpdateFailure(formError: FormError) {
        (source as ConsentUpdateFailedListener).onConsentUpdateFailed(formError)
    }
}
