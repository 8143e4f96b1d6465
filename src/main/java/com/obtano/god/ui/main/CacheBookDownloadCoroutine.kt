/*
 * Feeds queued cache-book downloads into a bounded set of workers: it walks every cached book and
 * starts downloads while fewer than the view model's threadCount are running, then cancels and
 * clears cacheBookJob once CacheBookService.isRun is true or CacheBook.isRun is false.
 */
package com.obtano.god.ui.main

import com.obtano.god.model.CacheBook
import com.obtano.god.service.CacheBookService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

//缓存图书下载
suspend fun CoroutineScope.cacheBookDownloadCoroutine(viewmodel: MainViewModel) {
    while (true) {
        if (!isActive) {
            // Returning on cancellation leaves cacheBookJob in place.
            return
        }
        if (CacheBookService.isRun) {
            break
        }
        if (!CacheBook.isRun) {
            break
        }
        val iterator = CacheBook.cacheBookMap.iterator()
        while (iterator.hasNext()) {
            val cb = iterator.next().value
            while (cb.waitCount > 0) {
                if (CacheBook.onDownloadCount < viewmodel.threadCount) {
                    cb.download(this, viewmodel.dispatcher)
                } else {
                    // Waits 100 ms for a running download to finish before checking the count
                    // again.
                    delay(100)
                }
            }
        }
    }
    viewmodel.cacheBookJob?.cancel()
    viewmodel.cacheBookJob = null
}
