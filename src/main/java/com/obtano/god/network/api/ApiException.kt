package com.obtano.god.network.api

/*
 * @Description 接口返回非成功结果时抛出此异常
 */
class ApiException(var code: Int, override var message: String) : RuntimeException()
