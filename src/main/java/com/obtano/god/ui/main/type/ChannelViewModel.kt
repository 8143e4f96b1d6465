/*
 * Holds the channel list screen's observable book list and load-state code, plus the paging fields
 * and the channel id that ChannelActivity sets before loading.
 */
package com.obtano.god.ui.main.type

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.obtano.god.base.BaseViewModel
import com.obtano.god.model.resp.BookListResp
import com.obtano.god.network.repository.ApiRepository

//使用MutableLiveData类型的属性来保存和更新数据，以便使其能够被UI层监听和观察。
class ChannelViewModel(application: Application) : BaseViewModel(application) {

    val channelsLiveData = MutableLiveData<List<BookListResp>>()
    /** The list's state codes (see ChannelStateAction). */
    val loadStateLiveData = MutableLiveData<Int>()
    var mList: MutableList<BookListResp> = ArrayList()
    var page = 1
    val pageSize = 20
    var channelId = ""

    /**
     * Builds a new ApiRepository on every call instead of keeping one.
     */
    fun repository() = ApiRepository()
}
