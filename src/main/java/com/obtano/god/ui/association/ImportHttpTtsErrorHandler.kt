package com.obtano.god.ui.association

import com.obtano.god.utils.AppUtils
import kotlinx.coroutines.CoroutineScope

/** Error callback of [ImportHttpTtsViewModel]: logs the error and posts its message. */
class ImportHttpTtsErrorHandler(
    private val viewModel: ImportHttpTtsViewModel
) : suspend (CoroutineScope, Throwable) -> Unit {
    override suspend fun invoke(p1: CoroutineScope, e: Throwable) {
        AppUtils.logError(e)
        // A null localized message is posted as an empty string, so observers always receive text.
        viewModel.errorLiveData.postValue(e.localizedMessage ?: "")
    }
}
