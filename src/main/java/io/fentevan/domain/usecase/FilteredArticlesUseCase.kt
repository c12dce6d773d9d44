package io.fentevan.domain.usecase

import app.article.model.Article
import app.article.model.PaginatedResult
import io.fentevan.repository.ArticleRepositoryImpl

/**
 * Article queries with the articles of blocked sources filtered out.
 */
class FilteredArticlesUseCase(
    private val articleRepository: ArticleRepositoryImpl,
    private val trendingRepository: ArticleRepositoryImpl,
    private val sourcePreferencesRepository: ArticleRepositoryImpl,
) {
    suspend fun getBlockedSourceIds(): Set<String> {
        return sourcePreferencesRepository.getBlockedSourceIds()
    }

    suspend fun filterBlocked(articles: PaginatedResult<Article>): PaginatedResult<Article> {
        // The blocked set is read again on every call, so blocking a source affects the next
        // query.
        val blocked = sourcePreferencesRepository.getBlockedSourceIds()
        // With nothing blocked, the same result object is returned untouched.
        if (blocked.isEmpty()) return articles
        // Only items are dropped; page, pageSize and pageCount keep their unfiltered values, so a
        // page can hold fewer than pageSize items. An article whose source id is null is never in
        // the set and so is kept.
        return PaginatedResult(
            items = articles.items.filter { it.source.id !in blocked },
            page = articles.page,
            pageSize = articles.pageSize,
            pageCount = articles.pageCount,
        )
    }

    suspend fun filterBlockedList(articles: List<Article>): List<Article> {
        val blocked = sourcePreferencesRepository.getBlockedSourceIds()
        if (blocked.isEmpty()) {
            return articles
        }
        return articles.filter { it.source.id !in blocked }
    }

    // Unblocked only
    suspend fun getTopStories(page: Int): PaginatedResult<Article> {
        val filtered = articleRepository.getTopStories(page)
        return filterBlocked(filtered)
    }

    // Unblocked only
    suspend fun getExternalArticles(
        query: String?,
        source: String?,
        page: Int,
        pageSize: Int,
    ): PaginatedResult<Article> {
        val filtered = articleRepository.getExternalArticles(query, source, page, pageSize)
        return filterBlocked(filtered)
    }

    // Unblocked only
    suspend fun getTrendingArticles(page: Int): PaginatedResult<Article> {
        val filtered = trendingRepository.getTrendingArticles(page)
        return filterBlocked(filtered)
    }

    // Unblocked only
    suspend fun searchArticles(
        query: String,
        page: Int,
        pageSize: Int,
    ): PaginatedResult<Article> {
        val filtered = articleRepository.searchArticles(query, page, pageSize)
        return filterBlocked(filtered)
    }
}
