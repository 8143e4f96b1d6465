package com.obtano.god.model.resp

/**
 * 描述:获取资源回应数据类
 **/
data class SourceResp (
    var erpBookUrlJson: String,
    var version: Int,
    var examine: Int
)
