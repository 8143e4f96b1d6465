package app.callbacks

import android.view.View

import com.obtano.god.CompletionListener
import com.obtano.god.ui.welcome.WelcomeActivity

import java.lang.reflect.Field

/**
 * One class for several callback interfaces; the one the program registers is the welcome
 * screen's completion of the app-open ad (kind 22), whose target is the WelcomeActivity.
 */
class DelegatingHolder : CompletionListener {
    constructor(kind: Int) {
        this.kind = kind
        this.target = null
    }
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }
    constructor(view: View) {
        kind = 11
        target = view.overlay
    }
    /**
     * Made accessible once here so later reads of a non-public field do not fail.
     */
    constructor(field: Field) {
        kind = 13
        target = field
        field.setAccessible(true)
    }

    /**
     * The main screen opens only once ads are initialized. Otherwise this completion does nothing.
     */
    override fun onComplete() {
        val activity = target as WelcomeActivity
        if (activity.adsInitialized.get()) {
            activity.openMainActivity()
        }
    }

    val kind: Int
    var target: Any?
}
