/*
 * Holds the update result that SetUpActivity observes; a null value triggers its no-version toast.
 */
package com.obtano.god.ui.setup

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.obtano.god.base.BaseViewModel
import com.obtano.god.model.resp.AppUpdateResp

class SetUpViewModel(application: Application) : BaseViewModel(application) {
    val updateInfo = MutableLiveData<AppUpdateResp?>()
}
