/*
 * Undoes loadMore's page increment so a retry refetches that page, then reports state 7.
 */
package com.obtano.god.ui.main.type

internal suspend fun ChannelViewModel.onLoadMoreFailure(e: Throwable) {
    --page
    loadStateLiveData.value = 7
}
