package com.ralvolia.news.core.ui.compose.location

import androidx.lifecycle.viewModelScope
import com.ralvolia.core.ui.state.SuccessState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

class LoadMoreArticlesAction(private val viewModel: PreviewArticlesViewModel) : Function0<Unit> {
    override fun invoke() {
        val isLoadingMore = viewModel._isLoadingMore
        // Does nothing while a load runs, after an empty page ended paging, or before loadArticles
        // has set a location.
        if (viewModel.hasMore && !isLoadingMore.value) {
            val location = viewModel.location
            if (location != null) {
                // Set before the coroutine starts, so a second call is rejected at once.
                isLoadingMore.value = true
                viewModel.loadJob = viewModel.viewModelScope.launch {
                    val nextPage = viewModel.page + 1
                    try {
                        val articles = viewModel.articleFilter(location, nextPage)
                        viewModel.page = nextPage
                        // An empty page stops paging until loadArticles resets hasMore. The fetched
                        // page is appended to the articles already shown.
                        viewModel.hasMore = articles.isNotEmpty()
                        val loaded = (viewModel._articles.value as? SuccessState<*>)?.data as? List<*> ?: emptyList<Any?>()
                        viewModel._articles.value = SuccessState(loaded + articles)
                    } catch (e: Exception) {
                        // A failed page leaves the list as it is and is tried again next time.
                        if (e is CancellationException) throw e
                    } finally {
                        isLoadingMore.value = false
                    }
                }
            }
        }
    }
}
