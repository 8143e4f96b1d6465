/*
 * An OkHttp interceptor that forwards each request down the chain unmodified and returns the
 * response it gets back without reading or altering it.
 */
package app.network

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class LoggingInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        System.nanoTime()

        // 请求信息只拼接，不输出
        val builder = StringBuilder("request: ")
        builder.append(request.url)
        builder.append(" \n ")
        builder.append(request.headers)

        val response = chain.proceed(request)
        System.nanoTime()

        return response
    }
}
