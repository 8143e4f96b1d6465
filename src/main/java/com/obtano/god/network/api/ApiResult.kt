package com.obtano.god.network.api

import androidx.annotation.Keep

/**
 * @Description 请求结果实体
 */
@Keep
data class ApiResult<T>(
    val code: Int,
    val message: String,
    private val data: T?
) {

    fun apiData(): T {
        if (code == 200 && data != null) {
            return data
        }
        // A 200 without data still succeeds, with no result, when the message matches this fixed
        // text.
        if (code == 200 && message == "\u6210\u529f") {
            return data as T
        }
        throw ApiException(code, message)
    }

}
