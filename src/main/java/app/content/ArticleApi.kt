/*
 * Declares suspend endpoints for listing and fetching articles, each returning its data inside a
 * ContentResponseDto. External and local articles use separate paths and different item DTOs.
 * Every call takes an optional user_ref, and both list calls page through pagination[page] and
 * pagination[page_size].
 */
package app.content

interface ArticleApi {
    /**
     * Each filter is a nullable query value, and source and source_in go out under separate keys,
     * so both can be set in one call.
     */
    @http.HttpGet("content/external-articles")
    suspend fun listExternalArticles(
        @http.QueryParam("source") source: String?,
        @http.QueryParam("source_in") sourceIn: String?,
        @http.QueryParam("bucket") bucket: String?,
        @http.QueryParam("search") search: String?,
        @http.QueryParam("featured") featured: Boolean?,
        @http.QueryParam("topic_in") topicIn: String?,
        @http.QueryParam("published_after") publishedAfter: String?,
        @http.QueryParam("has_trending_topic") hasTrendingTopic: Boolean?,
        @http.QueryParam("user_ref") userRef: String?,
        @http.QueryParam("pagination[page]") page: Int?,
        @http.QueryParam("pagination[page_size]") pageSize: Int?,
    ): app.content.ContentResponseDto<kotlin.collections.List<app.content.ArticleDto>>

    /**
     * The path template fixes format_content=html, so every fetch sends it next to user_ref.
     */
    @http.HttpGet("content/external-articles/{article_id}?format_content=html")
    suspend fun getExternalArticle(
        @http.PathParam("article_id") articleId: String,
        @http.QueryParam("user_ref") userRef: String?,
    ): app.content.ContentResponseDto<app.content.ArticleDto>

    /**
     * Local articles take a place either as text under location or as lat and lon coordinates,
     * plus a q value.
     */
    @http.HttpGet("content/local-articles")
    suspend fun listLocalArticles(
        @http.QueryParam("category") category: String?,
        @http.QueryParam("user_ref") userRef: String?,
        @http.QueryParam("location") location: String?,
        @http.QueryParam("lat") latitude: Double?,
        @http.QueryParam("lon") longitude: Double?,
        @http.QueryParam("q") query: String?,
        @http.QueryParam("pagination[page]") page: Int?,
        @http.QueryParam("pagination[page_size]") pageSize: Int?,
    ): app.content.ContentResponseDto<kotlin.collections.List<app.content.LocalArticleDto>>
}
