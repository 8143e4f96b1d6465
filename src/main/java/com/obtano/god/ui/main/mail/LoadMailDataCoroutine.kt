package com.obtano.god.ui.main.mail

suspend fun MailViewModel.loadMailData(type: Int) {
    // If home throws, listData keeps its old value and state 3 is not posted.
    listData.value = repository.home(type)
    loadState.value = 3
}
