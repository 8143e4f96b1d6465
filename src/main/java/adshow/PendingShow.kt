package adshow

import com.obtano.god.App
import com.obtano.god.ui.welcome.WelcomeActivity

/** A welcome screen that waits for an app-open ad, with the app that loads it. */
class PendingShow(val welcome: WelcomeActivity, val app: App)
