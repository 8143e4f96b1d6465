package com.obtano.god.ui.main.type

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.obtano.god.base.BaseViewModel
import com.obtano.god.model.resp.Book
import com.obtano.god.model.resp.ThreeBookRespItem

class TypeViewModel(application: Application) : BaseViewModel(application) {

    val typesLiveData = MutableLiveData<List<ThreeBookRespItem>>()
    /**
     * TypeFragment reads this only to show a failure toast when the list is empty.
     */
    val featuredLiveData = MutableLiveData<List<Book>>()
}
