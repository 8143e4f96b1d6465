/*
 * Schedules the main screen's startup work: a delayed book-list refresh when the auto_refresh
 * preference allows it and no refresh is recorded in saved state, a delayed source change, and a
 * WebDav restore check.
 */
package com.obtano.god.ui.main

import android.os.Bundle
import com.obtano.god.utils.getPrefBoolean
import kotlinx.coroutines.launch

//自动刷新
suspend fun MainActivity.autoRefreshCoroutine(savedInstanceState: Bundle?) {
    val isAutoRefreshedBook = savedInstanceState?.getBoolean("isAutoRefreshedBook") ?: false
    if (a.a_2.j().getPrefBoolean("auto_refresh", true)) {
        if (!isAutoRefreshedBook) {
            binding.viewPager.postDelayed(object : Runnable {
                override fun run() {
                    // The check runs after the one-second delay, since the activity may have
                    // finished by then.
                    if (!isFinishing && !isDestroyed) {
                        viewModel.upBookList()
                    }
                }
            }, 1000L)
        }
    }
    binding.viewPager.postDelayed({
        autoChangeSource()
    }, 3000L)
    launch {
        webDavRestoreCoroutine()
    }
}
