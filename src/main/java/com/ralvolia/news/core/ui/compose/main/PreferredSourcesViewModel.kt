package com.ralvolia.news.core.ui.compose.main

import io.fentevan.domain.usecase.FilteredArticlesUseCase
import io.fentevan.domain.usecase.SourcePreferencesUseCase
import io.fentevan.viewmodel.PagedStateViewModel
import kotlin.time.measureTimedValue
import app.article.model.Article
import timber.log.Timber

class PreferredSourcesViewModel(
    private val filteredArticles: FilteredArticlesUseCase,
    private val manageSource: SourcePreferencesUseCase
) : PagedStateViewModel<Article, ArticlesRequest>() {

    override fun withPage(req: ArticlesRequest, new: Int) = req.copy(page = new)

    override fun itemKey(item: Article): Any = item.id

    override suspend fun fetchPage(req: ArticlesRequest): List<Article> = loadData(req)

    suspend fun loadData(
        request: ArticlesRequest
    ): List<Article> {
        val timedArticles = measureTimedValue {
            // Get the list of followed sources
            val followedSources = manageSource.getSources()
            Timber.d("Number of followed sources: ${followedSources.size}")

            // If no followed sources, return empty list early
            if (followedSources.isEmpty()) return@measureTimedValue emptyList<Article>()

            // Extract source IDs and names once for more efficient filtering
            val followedSourceIds = followedSources.map { it.sourceId }.toSet()
            // Both sides are lowercased, so name matching ignores case and catches articles whose
            // source id differs from the followed one.
            val followedSourceNames = followedSources.map { it.sourceName.lowercase() }.toSet()
            val currentTimeMillis = System.currentTimeMillis()

            val articles = filteredArticles.getExternalArticles(
                page = request.page,
                perPage = request.perPage
            )
            // Filtering runs after paging, so a page can hold fewer than perPage articles, or
            // none. Articles dated in the future are dropped.
            articles.items.filter { article ->
                article.datePublished < currentTimeMillis && (
                    article.source.id in followedSourceIds ||
                    article.source.name.lowercase() in followedSourceNames
                )
            }
        }
        Timber.d("Loaded ${timedArticles.value.size} preferred articles in ${timedArticles.duration}")
        return timedArticles.value
    }
}
