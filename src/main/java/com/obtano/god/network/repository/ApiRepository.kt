/*
 * Wraps each backend call as a suspend function that runs on Dispatchers.IO, builds a JSON request
 * body from a map of parameters, calls ApiFactory.apiService and unwraps the reply with apiData().
 * apiData() returns the payload when the code is 200, and otherwise throws ApiException to the
 * caller. The repository holds no state beyond the dispatcher.
 */
package com.obtano.god.network.repository

import app.network.ApiFactory
import com.obtano.god.model.resp.BookListResp
import com.obtano.god.model.resp.Default
import com.obtano.god.model.resp.FeedResp
import com.obtano.god.model.resp.HomeResp
import com.obtano.god.model.resp.SourceResp
import com.obtano.god.model.resp.ThreeBookRespItem
import com.obtano.god.utils.JsonHelper
import com.weldera.common.resp.ConfigResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class ApiRepository {

    private val dispatcher = Dispatchers.IO

    /**
     * Gson turns the map into a JSON object, so an empty map is sent as {}.
     */
    private fun buildRequestBody(map: HashMap<String, Any>): RequestBody {
        val result = JsonHelper.gson().toJson(map)
        return result.toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
    }

    suspend fun home(bookType:Int): HomeResp = withContext(dispatcher) {
        val map: HashMap<String, Any> = HashMap()
        map["bookType"] = bookType
        val body = buildRequestBody(map)
        ApiFactory.apiService.home(body).apiData()
    }

    suspend fun source(): SourceResp = withContext(dispatcher) {
        val map: HashMap<String, Any> = HashMap()
        val body = buildRequestBody(map)
        ApiFactory.apiService.source(body).apiData()
    }

    /**
     * No request body is built here, unlike the other calls.
     */
    suspend fun threeBook(): List<ThreeBookRespItem> = withContext(dispatcher) {
        ApiFactory.apiService.threeBook().apiData()
    }

    suspend fun feed(pageNum:Int,pageSize:Int,userId:Long): List<FeedResp> = withContext(dispatcher) {
        val map: HashMap<String, Any> = HashMap()
        // Paging values and userId go out as JSON strings, so pageNum 1 is sent as "1". Values
        // stored as Int, such as bookType in home, go out as 1.
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = pageSize.toString()
        map["userId"] = userId.toString()
        val body = buildRequestBody(map)
        ApiFactory.apiService.feed(body).apiData()
    }

    suspend fun bookList(bookChannelId:String,pageNum:Int,pageSize:Int): List<BookListResp> = withContext(dispatcher) {
        val map: HashMap<String, Any> = HashMap()
        map["bookChannelId"] = bookChannelId
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = pageSize.toString()
        val body = buildRequestBody(map)
        ApiFactory.apiService.bookList(body).apiData()
    }

    /**
     * Sends an empty JSON object, as source does.
     */
    suspend fun config(): ConfigResp = withContext(dispatcher) {
        val map: HashMap<String, Any> = HashMap()
        val body = buildRequestBody(map)
        ApiFactory.apiService.config(body).apiData()
    }

    suspend fun contentSubmit(content:String,type:Int): Default = withContext(dispatcher) {
        val map: HashMap<String, Any> = HashMap()
        map["content"] = content
        // type stays numeric in the JSON, while content is a string.
        map["type"] = type
        val body = buildRequestBody(map)
        ApiFactory.apiService.contentSubmit(body).apiData()
    }

}
