package search.remote

import android.content.Context
import app.converter.MultiFormatConverterFactory
import gson.GsonConverterProvider
import network.NetworkConnectivityInterceptor
import network.PackageVersionInterceptor
import searchapi.GoogleSearchSuggestApi
import searchapi.GoogleSearchTrendsApi
import okhttp3.OkHttpClient
import tracking.AnalyticsInterceptor

class SponsoredSearchRepository(
    context: Context,
    httpClient: OkHttpClient,
    val searchSuggestApi: GoogleSearchSuggestApi,
    val searchTrendsApi: GoogleSearchTrendsApi
) : FeedRepositoryImpl {
    val sponsoredApi: SponsoredApi
    val sponsoredContentApi: SponsoredContentApi

    init {
        // Sponsored calls get the connectivity, version and analytics interceptors and the
        // multi-format converter. The cast back to SponsoredApi holds because that interface
        // extends ReloadBehavior.
        sponsoredApi = ApiServiceFactory.createService(
            httpClient.newBuilder()
                .addInterceptor(NetworkConnectivityInterceptor(context))
                .addInterceptor(PackageVersionInterceptor(context))
                .addInterceptor(AnalyticsInterceptor(context))
                .build(),
            "https://spoco.example",
            SponsoredApi::class.java,
            MultiFormatConverterFactory()
        ) as SponsoredApi

        // Content calls use another base URL, only the connectivity interceptor and a Gson
        // converter.
        sponsoredContentApi = ApiServiceFactory.createService(
            httpClient.newBuilder()
                .addInterceptor(NetworkConnectivityInterceptor(context))
                .build(),
            "https://content.example",
            SponsoredContentApi::class.java,
            GsonConverterProvider.create()
        ) as SponsoredContentApi
    }

}
