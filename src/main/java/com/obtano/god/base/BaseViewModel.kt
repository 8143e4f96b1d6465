package com.obtano.god.base

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.obtano.god.help.coroutine.Coroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    val context: Context get() = getApplication()

    /**
     * Runs block on the IO dispatcher in viewModelScope; callbacks chained on the result run on the
     * main thread and stop with the view model.
     */
    fun <T> execute(
        scope: CoroutineScope = viewModelScope,
        context: CoroutineContext = Dispatchers.IO,
        block: suspend CoroutineScope.() -> T
    ): Coroutine<T> = Coroutine.async(scope, context, block)

    fun <T> execute(
        block: suspend CoroutineScope.() -> T,
        onSuccess: suspend CoroutineScope.(T) -> Unit
    ): Coroutine<T> = execute(block = block).onSuccess(onSuccess)
}
