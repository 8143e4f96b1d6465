/*
 * One config entry; ConfigManage stores its value according to its runtime type.
 */
package com.weldera.common.resp

import androidx.annotation.Keep

@Keep
data class Other(
    val name: String,
    val value: Any
)
