/*
 * Builds an alphabetical, optionally name-filtered source list by scanning up to three pages of
 * default articles and keeping one entry per source id. Follow state is read per source, and block
 * state from the first emission of the blocked-sources flow. Everything is returned as one page.
 */
package io.fentevan.domain.usecase

import kotlinx.coroutines.flow.first
import io.fentevan.repository.ArticleRepositoryImpl
import io.fentevan.repository.SourcePreferencesRepository
import io.fentevan.repository.SourceRepositoryImpl
import io.fentevan.repository.fetchDefaultArticles
import app.article.model.PaginatedResult
import model.SourceItem

/**
 * Returns discovered news sources enriched with follow/block state.
 *
 * Data is derived from recent articles.
 */
class EnrichedSourcesUseCase(
    private val articleRepository: ArticleRepositoryImpl,
    internal val sourceRepository: SourceRepositoryImpl,
    private val sourcePreferencesRepository: SourcePreferencesRepository,
) {
    suspend fun getSources(query: String?): PaginatedResult<SourceItem> {
        val uniqueSources = mutableMapOf<String, SourceItem>()

        // Fetch up to three pages of articles to gather a list of unique sources
        for (page in 1..3) {
            val result = articleRepository.fetchDefaultArticles(page)

            result.data.forEach { article ->
                val sourceId = article.source.id ?: return@forEach
                // Articles with a null source id are dropped, and later articles from a known
                // source are skipped, so name, type and icon come from the first one.
                if (uniqueSources.containsKey(sourceId)) return@forEach

                val isFollowed = sourcePreferencesRepository.isFollowed(sourceId)
                // The blocked list is re-read for each new source.
                val isBlocked = sourcePreferencesRepository.getBlockedSources().first().any { it.sourceId == sourceId }

                uniqueSources[sourceId] = SourceItem(
                    sourceId = sourceId,
                    sourceName = article.source.name,
                    sourceType = article.source.type ?: "",
                    iconUrl = article.source.iconUrl,
                    isFollowed = isFollowed,
                    isBlocked = isBlocked,
                )
            }

            // A page shorter than 100 items is the last one
            if (result.data.size < 100) break
        }

        // Case is ignored, so "bbc" sorts before "CNN".
        val list = uniqueSources.values.sortedWith(compareBy<SourceItem> { it.sourceName.lowercase() })

        val filtered = if (!query.isNullOrBlank()) {
            list.filter { it.sourceName.contains(query, ignoreCase = true) }
        } else {
            list
        }

        // Counts come from the filtered list, e.g. 40 sources with 3 matches give total 3.
        return PaginatedResult(
            data = filtered,
            page = 1,
            pageSize = filtered.size,
            pageCount = 1,
            total = filtered.size,
        )
    }
}
