package com.obtano.god.model.resp

/**
 * The edition part of AppUpdateResp; nothing reads its members.
 */
class AppEdition
