package com.obtano.god.help

import app.util.AppUtils
import com.obtano.god.App

/** Makes the application context reachable through AppUtils.getAppContext() from the start. */
class AppSetup(app: App) {
    init {
        AppUtils.appContext = app
    }
}
