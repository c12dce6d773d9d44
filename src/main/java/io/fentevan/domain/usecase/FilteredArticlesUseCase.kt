package io.fentevan.domain.usecase

import kotlinx.coroutines.flow.first
import io.fentevan.repository.ArticleRepositoryImpl
import io.fentevan.repository.SourcePreferencesRepository
import io.fentevan.repository.TrendingRepositoryImpl
import app.article.model.Article
import app.article.model.PaginatedResult
import velreno.VelreNo

/**
 * Wraps [ArticleRepositoryImpl], [TrendingRepositoryImpl], and [SourcePreferencesRepository] to filter
 * out articles from blocked sources.
 *
 * Article-fetching operations, except [getLocalArticles], apply the blocked-source filter, while
 * [getTrendingArticles] additionally sorts by followed sources.
 */
class FilteredArticlesUseCase(
    private val articleRepository: ArticleRepositoryImpl,
    private val trendingRepository: TrendingRepositoryImpl,
    private val sourcePreferencesRepository: SourcePreferencesRepository,
) {

    /** Fetches top stories and removes articles from blocked sources. */
    suspend fun getTopStories(page: Int): List<Article> {
        val articles = articleRepository.getTopStories(page)
        return filterBlockedList(articles)
    }

    /** Fetches trending articles, filters blocked sources, and sorts by followed sources. */
    suspend fun getTrendingArticles(page: Int): List<Article> {
        val articles = trendingRepository.getTrendingArticles(page)
        // Blocked and followed IDs are read on every call, so preference changes apply to the next
        // fetch.
        val blockedIds = getBlockedSourceIds()
        val followedIds = sourcePreferencesRepository
            .getFollowedSources()
            .first()
            .map { it.sourceId }
            .toSet()

        // An article with no source ID cannot match a blocked ID, so it is always kept.
        val filtered = if (blockedIds.isEmpty()) articles
        else articles.filter { article ->
            article.source.id?.let { it !in blockedIds } ?: true
        }

        // With no followed sources, the fetched order is left untouched.
        if (followedIds.isEmpty()) return filtered
        // The sort is stable and true sorts first when descending, so followed-source articles
        // move to the front and each group keeps its order. For example, [A, F1, B, F2] with F1
        // and F2 followed becomes [F1, F2, A, B].
        return filtered.sortedWith(compareByDescending<Article> { it.source.id in followedIds })
    }

    /** Searches articles and removes results from blocked sources. */
    suspend fun searchArticles(query: String, page: Int, pageSize: Int): PaginatedResult<Article> {
        val result = articleRepository.searchArticles(query, page, pageSize)
        return filterBlocked(result)
    }

    /**
     * Fetches external articles and removes results from blocked sources. [category] selects a
     * content bucket.
     */
    suspend fun getExternalArticles(
        query: String? = null,
        sourceId: String? = null,
        category: String? = null,
        page: Int = 1,
        pageSize: Int = 40,
    ): PaginatedResult<Article> {
        val result = articleRepository.getExternalArticles(source = sourceId ?: "all", bucket = category, search = query, page = page, pageSize = pageSize)
        return filterBlocked(result)
    }

    /**
     * Articles of a news clock widget: top stories for the empty slug (the "Top Stories" category),
     * otherwise the first page of that category. Blocked sources are removed.
     */
    suspend fun getArticles(categorySlug: String): List<Article> =
        if (categorySlug.isEmpty()) getTopStories(40) else getExternalArticles(category = categorySlug).data

    /** Fetches local articles (no filtering). */
    suspend fun getLocalArticles(
        query: String?,
        lat: Double?,
        lon: Double?,
        category: String?,
        page: Int = 1,
        pageSize: Int,
    ): PaginatedResult<Article> = articleRepository.getLocalArticles(category = category, lat = lat, lon = lon, query = query, page = page, pageSize = pageSize)

    /**
     * Local articles around a place (no filtering). Only its coordinates are sent; the country and
     * locality names are not.
     */
    suspend fun getArticlesForLocation(
        countryName: String,
        latitude: Double,
        longitude: Double,
        locality: String,
        page: Int,
        pageSize: Int,
    ): PaginatedResult<Article> =
        getLocalArticles(query = null, lat = latitude, lon = longitude, category = null, page = page, pageSize = pageSize)

    /** One page (40 items) of local articles around [location]. */
    suspend operator fun invoke(location: VelreNo, page: Int): List<Article> =
        getArticlesForLocation(location.displayName, location.latitude, location.longitude, location.locality, page, 40).data

    /** Fetches one article by its id (no filtering). */
    suspend fun getArticleById(articleId: String): Article = articleRepository.getArticleById(articleId)

    /** Returns the set of blocked source IDs from preferences. */
    suspend fun getBlockedSourceIds(): Set<String> =
        sourcePreferencesRepository.getBlockedSources().first().map { it.sourceId }.toSet()

    /** Filters a [PaginatedResult] by removing articles whose source ID is in the blocked set. */
    private suspend fun filterBlocked(result: PaginatedResult<Article>): PaginatedResult<Article> {
        val blockedIds = getBlockedSourceIds()
        // Returning the same object avoids a copy when nothing is blocked.
        if (blockedIds.isEmpty()) return result
        // Only data is replaced, while page, pageCount and total keep their fetched values. As a
        // result, data can hold fewer items than pageSize.
        return result.copy(
            data = result.data.filter { article ->
                article.source.id?.let { it !in blockedIds } ?: true
            },
        )
    }

    /** Filters a plain [List] by removing articles whose source ID is in the blocked set. */
    private suspend fun filterBlockedList(articles: List<Article>): List<Article> {
        val blockedIds = getBlockedSourceIds()
        if (blockedIds.isEmpty()) return articles
        return articles.filter { article ->
            article.source.id?.let { it !in blockedIds } ?: true
        }
    }
}
