package com.obtano.god.ui.main.type

internal suspend fun TypeViewModel.loadTypes() {
    // The state codes go to loadStateLiveData, while the result goes to typesLiveData.
    loadStateLiveData.value = 2
    val repository = repository()
    typesLiveData.value =
        repository.threeBook()
    loadStateLiveData.value = 3
}
