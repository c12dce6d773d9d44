/*
 * Implements SearchService using two Retrofit interfaces built in init. sponsoredApi has the
 * connectivity, version and analytics interceptors and the multi-format converter.
 * sponsoredContentApi has only the connectivity interceptor and Gson. The two load methods wrap
 * their call in runCatching, so any thrown error, including a missing body, comes back as
 * NetworkError. The article methods return the body directly, which is null on an error response,
 * and let exceptions reach the caller.
 */
package search.remote

import android.content.Context
import com.ralvolia.core.search.data.repository.SponsoredArticle
import com.ralvolia.core.search.data.repository.UserClass
import com.ralvolia.feature.search.data.model.Article
import com.ralvolia.core.network.NetworkError
import com.ralvolia.core.network.ServiceUrl
import com.ralvolia.core.network.NetworkResult
import com.ralvolia.core.network.NetworkSuccess
import com.ralvolia.core.search.data.model.SponsoredPost
import com.ralvolia.core.search.data.model.SponsoredPostContent
import com.ralvolia.core.search.data.model.SponsoredPostsResponse
import com.ralvolia.feature.search2.ui.post.RelatedPostsRequest
import retrofit2.HttpException
import app.converter.MultiFormatConverterFactory
import retrofit2.converter.gson.GsonConverterFactory as GsonConverterProvider
import network.NetworkConnectivityInterceptor
import network.PackageVersionInterceptor
import googlesearch.GoogleSearchSuggestApi
import googlesearch.GoogleSearchTrendsApi
import okhttp3.OkHttpClient
import tracking.AnalyticsInterceptor

class SponsoredSearchRepository(
    context: Context,
    httpClient: OkHttpClient,
    val searchSuggestApi: GoogleSearchSuggestApi,
    val searchTrendsApi: GoogleSearchTrendsApi
) : SearchService {
    val sponsoredApi: SponsoredApi
    val sponsoredContentApi: SponsoredContentApi

    init {
        // Sponsored calls get the connectivity, version and analytics interceptors and the
        // multi-format converter.
        sponsoredApi = ApiServiceFactory.createService(
            httpClient.newBuilder()
                .addInterceptor(NetworkConnectivityInterceptor(context))
                .addInterceptor(PackageVersionInterceptor(context))
                .addInterceptor(AnalyticsInterceptor(context))
                .build(),
            ServiceUrl.of("https://spoco.example"),
            SponsoredApi::class.java,
            MultiFormatConverterFactory()
        ) as SponsoredApi

        // Content requests go to a separate host. Only the connectivity interceptor is added, and
        // Gson parses the responses.
        sponsoredContentApi = ApiServiceFactory.createService(
            httpClient.newBuilder()
                .addInterceptor(NetworkConnectivityInterceptor(context))
                .build(),
            ServiceUrl.of("https://content.example"),
            SponsoredContentApi::class.java,
            GsonConverterProvider.create()
        ) as SponsoredContentApi
    }

    override suspend fun uiModelLoad(post: SponsoredPost): NetworkResult<SponsoredPostContent> =
        runCatching {
            val response = sponsoredContentApi.fetchContentById(post.uid, post.affiliate)
            // If either the body or its content is null, an HttpException is thrown from the
            // response, and fold turns it into a NetworkError.
            response.body()?.content ?: throw HttpException(response)
        }.fold({ NetworkSuccess(it) }, { NetworkError(it) })

    override suspend fun relatedPostsLoad(request: RelatedPostsRequest): NetworkResult<SponsoredPostsResponse> =
        runCatching {
            // Related posts use the targeted endpoint, and a null resultId is passed through as
            // is.
            val response = sponsoredApi.fetchSponsoredPosts(request.screenName, request.resultId, request.startFrom)
            response.body() ?: throw HttpException(response)
        }.fold({ NetworkSuccess(it) }, { NetworkError(it) })

    override suspend fun fetchSponsoredArticles(
        groupId: String?,
        userClass: UserClass,
        start: Int,
        count: Int,
        experimentId: String?
    ): List<SponsoredArticle>? =
        sponsoredApi.fetchSponsoredArticles(groupId, userClass.name.lowercase(), start, count, experimentId).body()

    override suspend fun fetchTargetedArticles(
        groupId: String?,
        userClass: UserClass,
        queryParameter: String?,
        experimentId: String?,
        start: Int,
        count: Int
    ): List<Article>? =
        sponsoredApi.fetchTargetedArticles(groupId, userClass.name.lowercase(), queryParameter, experimentId, start, count).body()
}
