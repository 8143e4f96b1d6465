/*
 * Declares the server calls as Retrofit suspend functions: each POST sends the RequestBody its
 * caller builds, unchanged, and each answer comes back wrapped in ApiResult with the typed
 * response inside.
 */
package app.api

import com.obtano.god.model.resp.BookListResp
import com.obtano.god.model.resp.Default
import com.obtano.god.model.resp.FeedResp
import com.obtano.god.model.resp.HomeResp
import com.obtano.god.model.resp.SourceResp
import com.obtano.god.model.resp.ThreeBookRespItem
import com.obtano.god.network.api.ApiResult
import com.weldera.common.resp.ConfigResp
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The API server's calls, as ApiRepository makes them; paths are relative to ApiFactory's base URL.
 */
interface ApiService {

    @POST("api/home")
    suspend fun home(@Body body: RequestBody): ApiResult<HomeResp>

    @POST("api/source")
    suspend fun source(@Body body: RequestBody): ApiResult<SourceResp>

    /**
     * This is the only call without a body, so it is a GET, and its answer is a plain list.
     */
    @GET("api/threeBook")
    suspend fun threeBook(): ApiResult<List<ThreeBookRespItem>>

    @POST("api/feed")
    suspend fun feed(@Body body: RequestBody): ApiResult<List<FeedResp>>

    @POST("api/bookList")
    suspend fun bookList(@Body body: RequestBody): ApiResult<List<BookListResp>>

    /**
     * Returns ConfigResp from the common library's resp package, not from the app's own model
     * package like the other calls.
     */
    @POST("api/config")
    suspend fun config(@Body body: RequestBody): ApiResult<ConfigResp>

    @POST("api/contentSubmit")
    suspend fun contentSubmit(@Body body: RequestBody): ApiResult<Default>
}
