package com.obtano.god.utils

import com.github.liuyueyi.quick.transfer.ChineseUtils
import com.obtano.god.help.config.AppConfig

/**
 * Text helpers of the book models (model/resp).
 */
object StringUtils {

    /** The text without surrounding whitespace. */
    fun clean(text: String): String = text.trim()

    /**
     * The text for display, in the script the language setting chose: 1 traditional to
     * simplified, 2 simplified to traditional, otherwise as it is.
     */
    fun convert(text: String): String = when (AppConfig.chineseConvertMode) {
        1 -> ChineseUtils.t2s(text)
        2 -> ChineseUtils.s2t(text)
        else -> text
    }
}
