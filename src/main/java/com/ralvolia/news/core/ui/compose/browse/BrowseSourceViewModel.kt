/*
 * Loads a news source's articles page by page for the paged base class and, on the first page,
 * starts fetching the source's icon. The base class calls fetchPage with requests built by
 * withPage, so every request reaching here must be a SourceRequest or the casts throw. Article
 * state lives in the base class. state2 separately holds the source and its icon and starts in
 * LoadingState.
 */
package com.ralvolia.news.core.ui.compose.browse

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import com.ralvolia.core.ui.state.LoadingState
import com.ralvolia.core.ui.state.UiState
import io.fentevan.domain.usecase.FilteredArticlesUseCase
import io.fentevan.viewmodel.PageRequest
import io.fentevan.viewmodel.PagedStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.article.model.Article
import app.article.model.ArticleSource
import timber.log.Timber
import kotlin.time.measureTimedValue

class BrowseSourceViewModel(
    internal val application: Application,
    private val filteredArticles: FilteredArticlesUseCase,
) : PagedStateViewModel() {

    internal val mutableState2 = MutableStateFlow<UiState<Pair<ArticleSource, Bitmap?>>>(LoadingState(null))
    val state2: StateFlow<UiState<Pair<ArticleSource, Bitmap?>>> = mutableState2.asStateFlow()

    /** Loads the articles of the source [sourceId] from the first page, 40 a page. */
    fun update(sourceId: String) = loadFirstPage(SourceRequest(sourceId, 40, 1))

    /**
     * Copies the request with only the page changed, keeping the source id and page size.
     */
    override fun withPage(req: PageRequest, page: Int): PageRequest =
        (req as SourceRequest).copy(page = page)

    /**
     * Returns the article link as the item's identity value; the cast throws for any item that is
     * not an Article.
     */
    override fun hashOrZero(item: Any): Any? = (item as Article).link

    override suspend fun fetchPage(request: PageRequest): List<Any?> =
        loadData(request as SourceRequest)

    suspend fun loadData(request: SourceRequest): List<Article> {
        // The use-case call is timed only so the debug log can report the count and duration.
        val timedResult = measureTimedValue {
            filteredArticles.getExternalArticles(
                sourceId = request.sourceId,
                query = null,
                page = request.page,
                pageSize = request.perPage,
            ).data
        }
        Timber.d("Loaded ${timedResult.value.size} articles in ${timedResult.duration}")

        // On the first page, while still loading, fetch the icon of the first article's source
        if (request.page == 1 && mutableState2.value is LoadingState) {
            val articles = timedResult.value
            // Only the first article's source is used, so an empty first page starts no icon fetch
            // and leaves state2 loading.
            val source = articles.firstOrNull()?.source
            if (source != null) {
                // Launched separately so the icon fetch does not delay returning this page; it is
                // cancelled when the view model is cleared.
                viewModelScope.launch {
                    fetchSourceIcon(this@BrowseSourceViewModel, source)
                }
            }
        }

        return timedResult.value
    }

}
