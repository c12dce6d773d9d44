/*
 * Builds a source list from article data: getSources reads up to three pages of default articles,
 * keeps one Source per source id, sorts by name, optionally keeps names containing the query, and
 * returns all as one page.
 */
package io.fentevan.domain.usecase

import app.article.model.PaginatedResult
import app.article.model.Source
import io.fentevan.repository.ArticleRepositoryImpl
import io.fentevan.repository.fetchDefaultArticles

class SourcesUseCase(
    private val articleRepository: ArticleRepositoryImpl,
) {
    private companion object {
        /**
         * A page with fewer articles than this is taken as the last one.
         */
        const val ARTICLES_FETCH_PAGE_SIZE = 100
    }

    suspend fun getSources(query: String?): PaginatedResult<Source> {
        // Collect the distinct sources of up to 3 pages of articles,
        // stopping early once a page comes back short
        val sources = mutableMapOf<String, Source>()
        for (page in 1..3) {
            val articles = articleRepository.fetchDefaultArticles(page)
            for (article in articles.data) {
                // Articles without a source id contribute no source.
                val id = article.source.id ?: continue
                // The first article seen for an id supplies its name and icon.
                if (id !in sources) {
                    sources[id] = Source(
                        id = id,
                        name = article.source.name,
                        type = article.source.type ?: "",
                        iconUrl = article.source.iconUrl,
                    )
                }
            }
            // E.g. 60 articles on page 1 stops after one request.
            if (articles.data.size < ARTICLES_FETCH_PAGE_SIZE) break
        }

        // Natural String order, so the sort is case-sensitive.
        var sourcesList = sources.values.sortedWith(compareBy { it.name })

        // Filter by name (substring, case-insensitive)
        if (!query.isNullOrBlank()) {
            sourcesList = sourcesList.filter {
                it.name.contains(query, ignoreCase = true)
            }
        }

        // Simple pagination: return all results in one page
        return PaginatedResult(
            data = sourcesList,
            page = 1,
            pageSize = sourcesList.size,
            pageCount = 1,
            sourcesList.size,
        )
    }
}
