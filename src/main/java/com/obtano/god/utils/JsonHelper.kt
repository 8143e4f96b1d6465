package com.obtano.god.utils

import com.google.gson.Gson

/**
 * The shared Gson that request bodies are written with.
 */
object JsonHelper {
    private val gson = Gson()

    fun gson(): Gson = gson
}
