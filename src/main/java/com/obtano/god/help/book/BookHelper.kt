package com.obtano.god.help.book

/** Start-up step for the stored books (StartupTask); the program's books need none. */
object BookHelper {
    fun setup() {}
}
