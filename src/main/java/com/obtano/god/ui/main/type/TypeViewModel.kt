/*
 * Holds the category screen's observable list of category items and its load-state code, which
 * TypeFragment observes.
 */
package com.obtano.god.ui.main.type

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.obtano.god.base.BaseViewModel
import com.obtano.god.model.resp.ThreeBookRespItem
import com.obtano.god.network.repository.ApiRepository

class TypeViewModel(application: Application) : BaseViewModel(application) {

    val typesLiveData = MutableLiveData<List<ThreeBookRespItem>>()
    /**
     * The list's state codes (see TypeFragmentStateAction).
     */
    val loadStateLiveData = MutableLiveData<Int>()

    /**
     * Builds a new ApiRepository on each call.
     */
    fun repository() = ApiRepository()
}
