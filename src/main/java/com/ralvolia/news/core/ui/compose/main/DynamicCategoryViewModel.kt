package com.ralvolia.news.core.ui.compose.main

import app.article.model.Article
import io.fentevan.domain.usecase.FilteredArticlesUseCase
import io.fentevan.viewmodel.PageRequest
import io.fentevan.viewmodel.PagedStateViewModel
import kotlin.time.TimeSource
import timber.log.Timber

class DynamicCategoryViewModel(
    private val filteredArticles: FilteredArticlesUseCase
) : PagedStateViewModel() {

    override fun withPage(req: PageRequest, page: Int): PageRequest {
        // Any other PageRequest type throws ClassCastException.
        val dynamicReq = req as DynamicRequest
        return dynamicReq.copy(page = page)
    }

    override fun hashOrZero(item: Any): Any? {
        val article = item as Article
        // Articles sharing a link yield the same key.
        return article.link
    }

    override suspend fun fetchPage(req: PageRequest): List<Any?> {
        return loadData(req as DynamicRequest)
    }

    suspend fun loadData(request: DynamicRequest): List<Article> {
        val time = TimeSource.Monotonic.markNow()

        val data = filteredArticles.searchArticles(
            query = request.query,
            page = request.page,
            pageSize = request.perPage,
        )

        // Newest first, sorted per page only, so dates are not ordered across pages; stable sort
        // keeps ties in source order. (Articles carry no score; the publish date stands in for it.)
        val items = data.data.sortedByDescending { it.datePublished }

        // Measured after sorting, so the logged time includes it.
        val delta = time.elapsedNow()

        Timber.d("Loaded ${items.size} articles in $delta")

        return items
    }
}
