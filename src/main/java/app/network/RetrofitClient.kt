package app.network

import app.http.TokenInterceptor
import app.network.convert.GsonConverterFactory
import com.garvefen.common.network.LiveDataCallAdapterFactory
import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

/**
 * The one Retrofit client of the new-generation APIs. Their paths start with api/ or new/api/, so
 * the base is the server root.
 */
class RetrofitClient private constructor() {

    /**
     * The base URL is fixed when instance is first built; setting serverRoot afterwards does not
     * move it.
     */
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(serverRoot)
        .client(
            OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(TokenInterceptor())
                .build()
        )
        .addConverterFactory(GsonConverterFactory(Gson()))
        .addCallAdapterFactory(LiveDataCallAdapterFactory())
        .build()

    /**
     * JvmOverloads gives Java callers createService(service) with the default root.
     */
    @JvmOverloads
    fun <T> createService(service: Class<T>, baseUrl: String = serverRoot): T =
        if (baseUrl == serverRoot) retrofit.create(service)
        else retrofit.newBuilder().baseUrl(baseUrl).build().create(service)

    companion object {
        /**
         * Server root of every request (Retrofit paths api/..., and OkWrapper's old-generation paths):
         * the production host unless the system property app.server.root names another (runs and tests
         * point it at the backend stand-in), or a test sets it before the first call.
         */
        @JvmStatic
        var serverRoot: String = System.getProperty("app.server.root") ?: "https://www.service.example/"

        // lazy is synchronized by default, so there is one client per process.
        val instance: RetrofitClient by lazy { RetrofitClient() }
    }
}
