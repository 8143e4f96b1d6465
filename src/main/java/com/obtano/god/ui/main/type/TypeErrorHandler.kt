/*
 * Reports any failure by setting the type screen's load state to 4.
 */
package com.obtano.god.ui.main.type

internal suspend fun TypeViewModel.onError(e: Throwable) {
    loadStateLiveData.value = 4
}
