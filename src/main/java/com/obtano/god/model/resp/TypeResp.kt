/*
 * Type listing response; the female and male lists both use the Male element type.
 */
package com.obtano.god.model.resp

data class TypeResp(
    val female: List<Male>,
    val male: List<Male>,
    val ok: Boolean
)
