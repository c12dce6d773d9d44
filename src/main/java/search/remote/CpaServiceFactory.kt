package search.remote

import android.content.Context
import app.converter.MultiFormatConverterFactory
import network.NetworkConnectivityInterceptor
import network.PackageVersionInterceptor
import okhttp3.OkHttpClient
import retrofit2.Q_2
import tracking.AnalyticsInterceptor

class CpaServiceFactory(context: Context, httpClient: OkHttpClient) {
    val cpaApi: CpaApi
    val appDetailsApi: CpaAppDetailsApi

    init {
        // Interceptors go on a copy made by newBuilder(), so the shared httpClient passed in keeps
        // its own interceptor list.
        val okHttpClient =
            httpClient.newBuilder()
                .addInterceptor(NetworkConnectivityInterceptor(context))
                .addInterceptor(PackageVersionInterceptor(context))
                .addInterceptor(AnalyticsInterceptor(context))
                .build()
        val builder = Q_2()
        builder.a("https://cpa.example/api/")
        builder.c(okHttpClient)
        val converterFactory = MultiFormatConverterFactory()
        builder.c.add(converterFactory)
        cpaApi = builder.b()
            .b(CpaApi::class.java)

        // This second builder gets its own converter factory and the original httpClient, not the
        // client with the added interceptors.
        val builder1 = Q_2()
        builder1.a("https://cpa.example/api/")
        builder1.a = httpClient
        builder1.c.add(MultiFormatConverterFactory())
        appDetailsApi = builder1.b()
            .b(CpaAppDetailsApi::class.java)
    }
}
