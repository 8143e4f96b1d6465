package com.obtano.god.help.book

import com.obtano.god.data.entities.Book

/** A book with no book source: it is read from what the device holds. */
val Book.isLocal: Boolean
    get() = origin.isEmpty()
