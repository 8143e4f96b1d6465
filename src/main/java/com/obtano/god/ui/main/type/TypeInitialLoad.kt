package com.obtano.god.ui.main.type

internal suspend fun TypeViewModel.loadTypes() {
    // The state codes go to featuredLiveData, while the result goes to typesLiveData.
    featuredLiveData.value = 2
    val data = typesLiveData
    val repository = repository()
    data.value =
        repository.threeBook()
    featuredLiveData.value = 3
}
