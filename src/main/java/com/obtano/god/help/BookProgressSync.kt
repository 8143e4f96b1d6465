package com.obtano.god.help

/**
 * Syncs reading progress with a backup (StartupTask, "syncBookProgress"); the program has no
 * backup to sync with, so there is nothing to do.
 */
object BookProgressSync {
    fun sync() {}
}
