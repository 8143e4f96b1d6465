/*
 * Result holder that its two setters switch between success carrying data and failure carrying a
 * message.
 */
package com.obtano.god.api

class ReturnData {
    var data: Any? = null
        private set
    var isSuccess = false
        private set
    var errorMsg = "未知错误,请联系开发者!"
        private set

    fun setData(data: Any): ReturnData {
        isSuccess = true
        errorMsg = ""
        this.data = data
        return this
    }

    /**
     * Leaves data as it was; only the flag and the message change.
     */
    fun setErrorMsg(errorMsg: String): ReturnData {
        isSuccess = false
        this.errorMsg = errorMsg
        return this
    }
}
