package com.obtano.god.ui.main.type

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TypeViewModel.loadTypes() {
    // The state codes go to featuredLiveData, while the result goes to typesLiveData.
    featuredLiveData.value = 2
    val data = typesLiveData
    val repository = repository()
    data.value =
        withContext(Dispatchers.IO) { repository.threeBook() }
    featuredLiveData.value = 3
}
