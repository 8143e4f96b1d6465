package app.network

import app.util.AppUtils
import okhttp3.Interceptor
import okhttp3.Response

class RequestInterceptor : Interceptor {

    /**
     * Adds the signed-in user's id as the "userId" header (none when signed out), so the server
     * files a submitted feedback under that user.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        AppUtils.currentUser?.let { builder.header("userId", it.id.toString()) }
        return chain.proceed(builder.build())
    }
}
