/*
 * Builds the two CPA interfaces against the same base URL, each with its own
 * MultiFormatConverterFactory. cpaApi uses a copy of the client with connectivity, package-version
 * and analytics interceptors added. appDetailsApi uses the client exactly as passed, so it gets
 * none of those interceptors.
 */
package search.remote

import com.ralvolia.core.network.ServiceUrl
import android.content.Context
import app.converter.MultiFormatConverterFactory
import network.NetworkConnectivityInterceptor
import network.PackageVersionInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import tracking.AnalyticsInterceptor

class CpaServiceFactory(context: Context, httpClient: OkHttpClient) {
    val cpaApi: CpaApi
    val appDetailsApi: CpaAppDetailsApi

    init {
        // newBuilder adds the interceptors only to the copy and leaves httpClient unchanged for
        // appDetailsApi below. The interceptors run in the order they are added.
        val okHttpClient =
            httpClient.newBuilder()
                .addInterceptor(NetworkConnectivityInterceptor(context))
                .addInterceptor(PackageVersionInterceptor(context))
                .addInterceptor(AnalyticsInterceptor(context))
                .build()
        val builder = Retrofit.Builder()
        builder.baseUrl(ServiceUrl.of("https://cpa.example/api/"))
        builder.client(okHttpClient)
        val converterFactory = MultiFormatConverterFactory()
        builder.addConverterFactory(converterFactory)
        cpaApi = builder.build()
            .create(CpaApi::class.java)

        val builder1 = Retrofit.Builder()
        builder1.baseUrl(ServiceUrl.of("https://cpa.example/api/"))
        // This uses the original httpClient, not okHttpClient, so app-detail requests skip the
        // three interceptors.
        builder1.client(httpClient)
        builder1.addConverterFactory(MultiFormatConverterFactory())
        appDetailsApi = builder1.build()
            .create(CpaAppDetailsApi::class.java)
    }
}
