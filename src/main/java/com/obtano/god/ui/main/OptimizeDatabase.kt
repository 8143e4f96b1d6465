package com.obtano.god.ui.main

import com.obtano.god.data.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Lets SQLite refresh its query statistics, off the main thread. */
suspend fun optimizeDatabase(db: AppDatabase) = withContext(Dispatchers.IO) {
    db.openHelper.writableDatabase.query("PRAGMA optimize").close()
}
