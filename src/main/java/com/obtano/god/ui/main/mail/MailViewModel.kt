/*
 * Holds the mail screen's LiveData. loadBooks sets loadState to 2 at once, then runs loadMailData
 * on the main dispatcher and passes any failure to loadError.
 */
package com.obtano.god.ui.main.mail

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.obtano.god.base.BaseViewModel
import com.obtano.god.network.repository.ApiRepository
import kotlinx.coroutines.Dispatchers

class MailViewModel(application: Application) : BaseViewModel(application) {
    val listData = MutableLiveData<Any?>()
    val loadState = MutableLiveData<Int?>()
    val repository = ApiRepository()
    fun loadBooks(type: Int) {
        // setValue must run on the main thread, so loadBooks has to be called from it.
        loadState.setValue(2)
        execute(context = Dispatchers.Main) { loadMailData(type) }.onError { loadError(it) }
    }

}
