package com.obtano.god.utils

/**
 * Text helpers of the book models (model/resp).
 */
object StringUtils {

    /** The text without surrounding whitespace. */
    fun clean(text: String): String = text.trim()

    /**
     * The text for display. Script conversion has no tables here (quick-transfer is a stand-in),
     * so the text is returned as it is.
     */
    fun convert(text: String): String = text
}
