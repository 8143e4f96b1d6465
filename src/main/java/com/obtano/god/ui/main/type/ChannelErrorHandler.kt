/*
 * Reports any failure by setting the shared load state to 4.
 */
package com.obtano.god.ui.main.type

internal suspend fun ChannelViewModel.onError(e: Throwable) {
    loadStateLiveData.value = 4
}
