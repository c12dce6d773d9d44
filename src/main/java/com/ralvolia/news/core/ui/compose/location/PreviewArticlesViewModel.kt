/*
 * Holds paged article state for one location. loadArticles resets paging and launches the
 * first-page fetch. LoadMoreArticlesAction reads and updates location, page, hasMore, loadJob and
 * _isLoadingMore to append later pages. The read-only flows expose the internal ones that those
 * steps write.
 */
package com.ralvolia.news.core.ui.compose.location

import com.ralvolia.news.core.ui.compose.location.loadArticles as fetchArticles
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvolia.core.ui.state.LoadingState
import com.ralvolia.core.ui.state.SuccessState
import velreno.VelreNo
import io.fentevan.domain.usecase.FilteredArticlesUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PreviewArticlesViewModel(
    internal val articleFilter: FilteredArticlesUseCase
) : ViewModel() {
    internal val _articles = MutableStateFlow<Any>(LoadingState(null))
    val _articles2 = _articles.asStateFlow()

    internal val _isLoadingMore = MutableStateFlow(false)
    val _isLoadingMore2 = _isLoadingMore.asStateFlow()

    internal var location: VelreNo? = null
    /**
     * After a reset the next load-more asks for page 2. LoadMoreArticlesAction stores the new page
     * only after a successful fetch.
     */
    internal var page = 1
    internal var hasMore = true
    internal var loadJob: Job? = null

    fun loadArticles(location: VelreNo) {
        // Cancelling a running load-more keeps a page for the old location from being appended
        // after the switch.
        loadJob?.cancel()
        loadJob = null
        this.location = location
        page = 1
        hasMore = true
        _isLoadingMore.value = false
        _articles.value = LoadingState(null)
        // The first page is fetched off the main thread; a failure shows as the error state.
        viewModelScope.launch { fetchArticles(location) }
    }

    /** A chosen location chip: loads that location's articles from the first page. */
    fun selectLocation(location: VelreNo) = loadArticles(location)
}
