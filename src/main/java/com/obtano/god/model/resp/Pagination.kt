/*
 * Holds a count plus four result lists sharing one element type T.
 */
package com.obtano.god.model.resp

import androidx.annotation.Keep

@Keep
data class Pagination<T>(
    val count: Int,
    val bookList: List<T>,
    val termsList: List<T>,
    val chapterList: List<T>,
    val appOrderList: List<T>
)
