/*
 * Groups three nullable HomeBaseResp rank lists with non-null rotation books.
 */
package com.obtano.god.model.resp

data class HomeResp(
    val clickRank: List<HomeBaseResp>?,
    val endRank: List<HomeBaseResp>?,
    val hotSearchRank: List<HomeBaseResp>?,
    val rotationBook: List<RotationBook>
)
