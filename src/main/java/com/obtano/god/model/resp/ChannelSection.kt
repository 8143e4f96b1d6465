/*
 * Tags any object as a header or a row; headers report item type -99, rows -100.
 */
package com.obtano.god.model.resp

data class ChannelSection(
    val isHeader: Boolean,
    val obj: Any
) {
    fun getItemType():Int{
       return if (isHeader){
            -99
        }else{
            -100
        }
    }
}
