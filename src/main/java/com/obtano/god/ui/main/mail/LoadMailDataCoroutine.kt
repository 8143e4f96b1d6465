package com.obtano.god.ui.main.mail

suspend fun MailViewModel.loadMailData(type: Int) {
    // If home throws, listData keeps its old value and state 3 is not posted.
    listData.postValue(repository.home(type))
    loadState.postValue(3)
}
