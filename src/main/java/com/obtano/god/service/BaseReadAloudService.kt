package com.obtano.god.service

import android.app.Service

/**
 * The base of the read-aloud services; [isRun] is true while one runs. This program has no
 * read-aloud service, so it stays false.
 */
abstract class BaseReadAloudService : Service() {

    companion object {
        var isRun = false
    }
}
