package com.obtano.god.data

import app.util.AppUtils

/** The app's database, opened on first use with the application context. */
val appDb: AppDatabase by lazy { AppDatabase.create(AppUtils.getAppContext()) }
