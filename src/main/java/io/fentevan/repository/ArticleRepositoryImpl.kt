/*
 * Fetches articles from the remote API and turns the responses into domain Article objects, mostly
 * wrapped in paginated results. Each method switches to the IO dispatcher and attaches the user's
 * reference from the user repository to the request. It then maps the returned DTOs: external
 * articles go through ArticleMapper.toArticle, while local articles are built inline here with
 * defaults for missing fields. Paged methods hand the response's pagination metadata, which may be
 * null, to ArticleMapper.toPageResult together with the mapped list.
 */
package io.fentevan.repository

import io.fentevan.domain.model.ArticleType
import java.time.Instant
import java.time.format.DateTimeParseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import article.mapping.ArticleMapper
import app.article.model.Article
import app.article.model.ArticleLocation
import app.article.model.ArticleSource
import app.article.model.PaginatedResult
import app.content.ArticleApi

class ArticleRepositoryImpl(
    private val api: ArticleApi,
    private val userRepository: UserRepository
) {

    /**
     * List filters are joined with commas, so listOf("a", "b") is sent as "a,b". A null list stays
     * null rather than becoming an empty string, and hasTrendingTopic is always sent as null.
     */
    suspend fun getExternalArticles(
        source: String = "all",
        sourceIn: List<String>? = null,
        bucket: String? = null,
        search: String? = null,
        featured: Boolean? = null,
        topicIn: List<String>? = null,
        publishedAfter: String? = null,
        page: Int = 1,
        pageSize: Int = 15
    ): PaginatedResult<Article> {
        // The user reference lookup also runs inside this IO context, because it is evaluated as
        // an argument of the API call.
        return withContext(Dispatchers.IO) {
            val result = api.listExternalArticles(
                source = source,
                sourceIn = sourceIn?.joinToString(","),
                bucket = bucket,
                search = search,
                featured = featured,
                topicIn = topicIn?.joinToString(","),
                publishedAfter = publishedAfter,
                hasTrendingTopic = null,
                userRef = userRepository.getUserRef(),
                page = page,
                pageSize = pageSize
            )
            ArticleMapper.toPageResult(
                result.meta?.pagination,
                result.data.map { dto -> ArticleMapper.toArticle(dto) }
            )
        }
    }

    suspend fun getLocalArticles(
        category: String? = null,
        location: String? = null,
        lat: Double? = null,
        lon: Double? = null,
        query: String? = null,
        page: Int = 1,
        pageSize: Int = 15
    ): PaginatedResult<Article> {
        return withContext(Dispatchers.IO) {
            val result = api.listLocalArticles(
                category = category,
                userRef = userRepository.getUserRef(),
                location = location,
                latitude = lat,
                longitude = lon,
                query = query,
                page = page,
                pageSize = pageSize
            )
            // Local DTOs are mapped here field by field instead of through ArticleMapper, so any
            // change to the Article constructor must be mirrored in this block.
            val articles = result.data.map { dto ->
                val publishedAtText = dto.datePublished
                // Missing or unparseable dates fall back to 0
                var publishedAt = 0L
                // Null or blank dates skip parsing entirely; a parse failure is caught and
                // ignored, leaving publishedAt at 0.
                if (publishedAtText != null && !publishedAtText.isBlank()) {
                    try {
                        // Parses with the shared mapper formatter and converts the result to epoch
                        // milliseconds.
                        publishedAt = Instant.from(ArticleMapper.dateFormatter.parse(publishedAtText)).toEpochMilli()
                    } catch (e: DateTimeParseException) {
                    }
                }
                // Local articles have no source id or fourth field; a missing local source yields
                // the name "Unknown" and a null icon.
                val articleSource = ArticleSource(
                    null,
                    dto.localSourceDto?.name ?: "Unknown",
                    dto.localSourceDto?.icon,
                    null
                )
                // Missing display name, city or country become empty strings, and missing
                // coordinates become 0.0. State stays nullable, and a null location list becomes
                // an empty list.
                val locations = dto.locations?.map { locationDto ->
                    ArticleLocation(
                        locationDto.displayName ?: "",
                        locationDto.city ?: "",
                        locationDto.state,
                        locationDto.country ?: "",
                        locationDto.latitude ?: 0.0,
                        locationDto.longitude ?: 0.0
                    )
                } ?: emptyList()
                // Every article from this endpoint is tagged LOCAL, and null categories become an
                // empty list.
                Article(
                    dto.id,
                    ArticleType.LOCAL,
                    dto.title,
                    dto.description,
                    dto.link,
                    dto.featuredImage,
                    publishedAt,
                    articleSource,
                    dto.categories ?: emptyList(),
                    locations = locations
                )
            }
            ArticleMapper.toPageResult(result.meta?.pagination, articles)
        }
    }

    /**
     * Sends every filter and the page as null and returns only the mapped list, dropping any
     * pagination metadata; at most pageSize items are requested, five by default.
     */
    suspend fun getTopStories(pageSize: Int = 5): List<Article> {
        return withContext(Dispatchers.IO) {
            val result = api.listExternalArticles(
                source = null, sourceIn = null, bucket = null, search = null, featured = null,
                topicIn = null, publishedAfter = null, hasTrendingTopic = null,
                userRef = userRepository.getUserRef(),
                page = null,
                pageSize = pageSize
            )
            result.data.map { dto -> ArticleMapper.toArticle(dto) }
        }
    }

    suspend fun searchArticles(
        query: String,
        page: Int = 1,
        pageSize: Int = 15
    ): PaginatedResult<Article> {
        return withContext(Dispatchers.IO) {
            // Unlike getExternalArticles, source is sent as null here rather than "all", with only
            // the search text, page and page size set.
            val result = api.listExternalArticles(
                source = null, sourceIn = null, bucket = null, featured = null, topicIn = null,
                publishedAfter = null, hasTrendingTopic = null,
                search = query,
                userRef = userRepository.getUserRef(),
                page = page,
                pageSize = pageSize
            )
            ArticleMapper.toPageResult(
                result.meta?.pagination,
                result.data.map { dto -> ArticleMapper.toArticle(dto) }
            )
        }
    }

    suspend fun getArticleById(articleId: String): Article {
        return withContext(Dispatchers.IO) {
            val response = api.getExternalArticle(
                articleId = articleId,
                userRef = userRepository.getUserRef()
            )
            // Maps the single article in the response's data field with the same mapper used for
            // external lists.
            ArticleMapper.toArticle(response.data)
        }
    }
}
