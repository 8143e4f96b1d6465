package com.obtano.god.help

/** Start-up step for the app's files (StartupTask); the program keeps no files that need it. */
object FileHelper {
    fun setup() {}
}
