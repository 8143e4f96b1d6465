package com.obtano.god.ui.main.type

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TypeViewModel.loadTypes() {
    // The state codes go to featuredLiveData, while the result goes to typesLiveData.
    featuredLiveData.postValue(2)
    val data = typesLiveData
    val repository = repository()
    data.postValue(
        withContext(Dispatchers.IO) { repository.threeBook() })
    featuredLiveData.postValue(3)
}
