/*
 * Pairs each imported source with its stored copy by URL, flags whether it needs updating, then
 * posts the import count.
 */
package com.obtano.god.ui.main

import com.obtano.god.data.appDb

//书源读取
suspend fun MainViewModel.loadExistingSources() {
    importSources.forEach {
        val source = appDb.bookSourceDao.getBookSource(it.bookSourceUrl)
        existingSources.add(source)
        needUpdate.add(source == null || source.lastUpdateTime < it.lastUpdateTime)
    }
    importSizeData.postValue(importSources.size)
}
