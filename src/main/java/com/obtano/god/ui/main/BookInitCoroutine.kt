/*
 * Runs book initialisation on the IO dispatcher, suspending the caller until it completes.
 */
package com.obtano.god.ui.main

import com.obtano.god.help.book.BookHelp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//书籍处理
suspend fun bookInitCoroutine() {
    withContext(Dispatchers.IO) {
        BookHelp.initBooks()
    }
}
