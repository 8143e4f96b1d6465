package com.obtano.god.utils

import android.content.Context
import android.text.format.Formatter
import java.io.File

/** The app's cache folders (internal and external cache dirs): their size and clearing. */
object CacheUtils {

    fun getCacheSize(context: Context): String =
        Formatter.formatFileSize(context, cacheDirs(context).sumOf { dir -> dir.walk().filter { it.isFile }.sumOf { it.length() } })

    /** Deletes what the cache folders hold; the folders stay. */
    fun clearCache(context: Context) {
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }

    private fun cacheDirs(context: Context): List<File> = listOfNotNull(context.cacheDir, context.externalCacheDir)
}
