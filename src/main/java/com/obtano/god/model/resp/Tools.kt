/*
 * Mutable tool record; as a plain class, equality compares references, not fields.
 */
package com.obtano.god.model.resp

class Tools(
    var id: Int,
    var title: String,
    var img:Int
)
