/*
 * Loads one page of external articles and keeps only those from preferred sources whose publish
 * time is already past. The paging base class drives it through fetchPage, which delegates to
 * loadData. It advances pages with withPage, which keeps perPage and swaps the page number, and
 * keys items by article id.
 */
package com.ralvolia.news.core.ui.compose.main

import io.fentevan.domain.usecase.FilteredArticlesUseCase
import io.fentevan.domain.usecase.SourcePreferencesUseCase
import io.fentevan.viewmodel.PageRequest
import io.fentevan.viewmodel.PagedStateViewModel
import kotlin.time.measureTimedValue
import app.article.model.Article
import timber.log.Timber

class PreferredSourcesViewModel(
    private val filteredArticles: FilteredArticlesUseCase,
    private val manageSource: SourcePreferencesUseCase
) : PagedStateViewModel() {

    /**
     * The casts assume every request is an ArticlesRequest and every item an Article; any other
     * type throws ClassCastException.
     */
    override fun withPage(req: PageRequest, new: Int): PageRequest =
        ArticlesRequest((req as ArticlesRequest).perPage, new)

    override fun hashOrZero(item: Any): Any? = (item as Article).id

    override suspend fun fetchPage(req: PageRequest): List<Any?> = loadData(req as ArticlesRequest)

    suspend fun loadData(
        request: ArticlesRequest
    ): List<Article> {
        val timedArticles = measureTimedValue {
            // Get the list of followed sources
            val followedSources = manageSource.getPreferredSources()
            Timber.d("Number of followed sources: ${followedSources.size}")

            // If no followed sources, return empty list early
            if (followedSources.isEmpty()) return@measureTimedValue emptyList<Article>()

            // Extract source IDs and names once for more efficient filtering
            val followedSourceIds = followedSources.map { it.sourceId }.toSet()
            // Names are lowercased on both sides, so "News" and "news" match.
            val followedSourceNames = followedSources.map { it.sourceName.lowercase() }.toSet()
            // The time is read once, so every article is compared to the same instant, and
            // future-dated articles are dropped.
            val currentTimeMillis = System.currentTimeMillis()

            val articles = filteredArticles.getExternalArticles(
                page = request.page,
                pageSize = request.perPage
            )
            // Filtering after the fetch means a page of 20 with 5 matches returns 5 articles, and
            // a page can be empty while later pages still match.
            articles.data.filter { article ->
                article.datePublished < currentTimeMillis && (
                    article.source.id in followedSourceIds ||
                    article.source.name.lowercase() in followedSourceNames
                )
            }
        }
        // The duration covers the preference lookup, the fetch and the filter.
        Timber.d("Loaded ${timedArticles.value.size} preferred articles in ${timedArticles.duration}")
        return timedArticles.value
    }
}
