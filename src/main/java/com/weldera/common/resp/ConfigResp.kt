/*
 * Response body holding the named entries that ConfigManage.init stores.
 */
package com.weldera.common.resp

import androidx.annotation.Keep

@Keep
data class ConfigResp(
    val others: List<Other>
)
