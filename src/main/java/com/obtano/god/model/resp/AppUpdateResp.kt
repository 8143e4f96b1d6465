package com.obtano.god.model.resp

/**
 * app 更新信息
 */
data class AppUpdateResp(val appEdition: AppEdition)
