/*
 * Supplies pages of category articles to PagedStateViewModel: the base class gets a
 * CategoryRequest for each page through withPage, loads it through fetchPage, and gets each
 * Article's link from hashOrZero.
 */
package com.ralvolia.news.core.ui.compose.main

import app.article.model.Article
import io.fentevan.domain.usecase.FilteredArticlesUseCase
import io.fentevan.viewmodel.PageRequest
import io.fentevan.viewmodel.PagedStateViewModel
import kotlin.time.TimeSource
import timber.log.Timber

class NewsCategoryViewModel(
    private val filteredArticles: FilteredArticlesUseCase,
) : PagedStateViewModel() {

    /**
     * Any request other than a CategoryRequest throws ClassCastException here.
     */
    override fun withPage(req: PageRequest, page: Int): PageRequest {
        val request = req as CategoryRequest
        return request.copy(page = page)
    }

    override fun hashOrZero(item: Any): Any? {
        val article = item as Article
        return article.link
    }

    override suspend fun fetchPage(req: PageRequest): List<Any?> {
        return loadData(req as CategoryRequest)
    }

    suspend fun loadData(request: CategoryRequest): List<Article> {
        val time = TimeSource.Monotonic.markNow()

        // A null query fetches by category alone.
        val data = filteredArticles.getExternalArticles(
            query = null,
            category = request.category,
            page = request.page,
            pageSize = request.perPage,
        )

        // Unlike DynamicCategoryViewModel, the page is returned in source order without sorting.
        val items = data.data

        // The elapsed time is only logged and does not affect the result.
        val delta = time.elapsedNow()

        Timber.d("Loaded ${items.size} articles in $delta")

        return items
    }
}
