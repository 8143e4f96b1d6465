package app.network

import app.api.ApiService
import com.google.gson.d
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object ApiFactory {

    /**
     * Retrofit rejects a base URL that does not end in "/".
     */
    private const val BASE_URL = "https://service.example/"

    /**
     * Built once on first access and shared. Converter factories are asked in the order added, and
     * interceptors run in the order added, so LoggingInterceptor sees the request before
     * RequestInterceptor does. Connect, write and read each time out after 15 seconds.
     */
    val api: ApiService =
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(nd.c_2())
            .addConverterFactory(md.a_2(d()))
            .addCallAdapterFactory(ld.d())
            .client(OkHttpClient.Builder()
                .connectTimeout(15L, TimeUnit.SECONDS)
                .writeTimeout(15L, TimeUnit.SECONDS)
                .readTimeout(15L, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(LoggingInterceptor())
                .addInterceptor(RequestInterceptor())
                .build())
            .build()
            .create(ApiService::class.java)

}
