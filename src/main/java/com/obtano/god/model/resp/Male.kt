package com.obtano.god.model.resp

/**
 * An entry of TypeResp's lists; nothing reads its members.
 */
class Male
