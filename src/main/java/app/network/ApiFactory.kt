package app.network

import app.api.ApiService
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object ApiFactory {

    /**
     * Retrofit rejects a base URL that does not end in "/". The system property "api.base.url"
     * chooses another server (tests and the start command point it at the local one).
     */
    private const val BASE_URL = "https://service.example/"

    /** The API server's base URL, which relative URLs of the book sources resolve against too. */
    val baseUrl: String get() = System.getProperty("api.base.url", BASE_URL)

    /**
     * Built once on first access and shared. Converter factories are asked in the order added, and
     * interceptors run in the order added, so LoggingInterceptor sees the request before
     * RequestInterceptor does. Connect, write and read each time out after 15 seconds.
     */
    val apiService: ApiService =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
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
