/*
 * Declares the sponsored-content endpoints. The post endpoints parse Date fields with
 * SponsoredPostPubDateDeserializer, while the site, link and article endpoints use the default
 * converter options. Every method returns the raw Response, leaving status checks and null bodies
 * to the caller.
 */
package search.remote

import http.HttpGet
import http.QueryParam
import converter.ConverterOptions
import converter.TypeAdapterOption
import com.ralvolia.core.search.data.model.SponsoredLinksResponse
import com.ralvolia.core.search.data.model.SponsoredPostsResponse
import com.ralvolia.core.search.data.model.SponsoredSitesResponse
import com.ralvolia.core.search.data.repository.SponsoredArticle
import com.ralvolia.feature.search.data.model.Article
import com.ralvolia.core.search.data.network.SponsoredPostPubDateDeserializer
import java.util.Date
import retrofit2.Response

interface SponsoredApi {
    /**
     * Search posts require a non-null resultId and are paged by startFrom.
     */
    @HttpGet("api/v1/sponsored/search")
    @ConverterOptions(typeAdapters = [
        TypeAdapterOption(type = Date::class, typeAdapter = SponsoredPostPubDateDeserializer::class)
    ])
    /**
     * The Date type adapter applies only to this method's response, not to the whole converter.
     */
    suspend fun fetchSearchPosts(
        @QueryParam("screenName") screenName: String,
        @QueryParam("resultId") resultId: String,
        @QueryParam("startFrom") startFrom: Int
    ): Response<SponsoredPostsResponse>

    @HttpGet("api/v1/sponsored/targeted")
    @ConverterOptions(typeAdapters = [
        TypeAdapterOption(type = Date::class, typeAdapter = SponsoredPostPubDateDeserializer::class)
    ])
    /**
     * resultId is nullable here, which lets SponsoredSearchRepository pass request.resultId
     * through unchanged.
     */
    suspend fun fetchSponsoredPosts(
        @QueryParam("screenName") screenName: String,
        @QueryParam("resultId") resultId: String?,
        @QueryParam("startFrom") startFrom: Int
    ): Response<SponsoredPostsResponse>

    /**
     * This uses the same path as fetchSponsoredPosts but also sends topic and category, and its
     * resultId must not be null.
     */
    @HttpGet("api/v1/sponsored/targeted")
    @ConverterOptions(typeAdapters = [
        TypeAdapterOption(type = Date::class, typeAdapter = SponsoredPostPubDateDeserializer::class)
    ])
    suspend fun fetchTopicPosts(
        @QueryParam("topic") topic: String,
        @QueryParam("screenName") screenName: String,
        @QueryParam("resultId") resultId: String,
        @QueryParam("startFrom") startFrom: Int,
        @QueryParam("category") category: String
    ): Response<SponsoredPostsResponse>

    /**
     * Site suggestions depend only on the typed keyword.
     */
    @HttpGet("api/v2/sitesuggest")
    @ConverterOptions
    suspend fun fetchSiteSuggestions(
        @QueryParam("keyword") keyword: String
    ): Response<SponsoredSitesResponse>

    /**
     * Quick links take no parameters.
     */
    @HttpGet("api/v2/quicklink")
    @ConverterOptions
    suspend fun fetchQuickLinks(
    ): Response<SponsoredLinksResponse>

    /**
     * Sponsored articles for the user's class, count of them from position start.
     */
    @HttpGet("api/v1/sponsored/articles")
    @ConverterOptions
    suspend fun fetchSponsoredArticles(
        @QueryParam("groupId") groupId: String?,
        @QueryParam("userClass") userClass: String,
        @QueryParam("start") start: Int,
        @QueryParam("count") count: Int,
        @QueryParam("experimentId") experimentId: String?
    ): Response<List<SponsoredArticle>>

    /**
     * Articles targeted at the query, count of them from position start.
     */
    @HttpGet("api/v1/sponsored/articles/targeted")
    @ConverterOptions
    suspend fun fetchTargetedArticles(
        @QueryParam("groupId") groupId: String?,
        @QueryParam("userClass") userClass: String,
        @QueryParam("q") queryParameter: String?,
        @QueryParam("experimentId") experimentId: String?,
        @QueryParam("start") start: Int,
        @QueryParam("count") count: Int
    ): Response<List<Article>>
}
