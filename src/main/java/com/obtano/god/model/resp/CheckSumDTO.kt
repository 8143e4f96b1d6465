/*
 * Groups the values of one checksum-signed request; every field stays private to the class.
 */
package com.obtano.god.model.resp

class CheckSumDTO(
    private var appid: String,
    private var nonce: String,
    private var curtime: String,
    private var checksum: String,
    private var packageName: String,
    private var version: String
)
