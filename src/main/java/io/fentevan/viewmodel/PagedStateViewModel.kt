package io.fentevan.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvolia.core.ui.state.LoadingState
import com.ralvolia.core.ui.state.UiState
import com.ralvolia.core.ui.state.UiStateSuccess
import kotlinx.coroutines.Job
import io.fentevan.viewmodel.loadFirstPage as fetchFirstPage
import io.fentevan.viewmodel.loadNextPage as fetchNextPage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Base ViewModel for paginated loading screens.
 * Encapsulates pagination state and guarded loadFirstPage/loadNextPage methods.
 */
abstract class PagedStateViewModel : ViewModel() {
    
    val mutableState = MutableStateFlow<UiState<List<Any?>>>(LoadingState(null))
    val state: StateFlow<UiState<List<Any?>>> = mutableState.asStateFlow()
    
    val mutableLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = mutableLoading.asStateFlow()
    
    val items = mutableListOf<Any?>()
    var hasMore = true
    
    private var currentPageRequest: PageRequest? = null

    private var loadJob: Job? = null
    
    /**
     * Load first page. Cancels any currently running load.
     */
    fun loadFirstPage(request: PageRequest) {
        currentPageRequest = request
        items.clear()
        hasMore = true
        
        // Cancelling the earlier job stops its late result from landing in the freshly cleared
        // list.
        loadJob?.cancel()
        // Cleared so that a cancelled next-page load does not block loadNextPage.
        mutableLoading.value = false
        
        // The page is fetched off the main thread; a failure shows as the error state.
        loadJob = viewModelScope.launch { fetchFirstPage(request) }
    }
    
    /**
     * Load next page if not already loading and has more pages.
     */
    fun loadNextPage() {
        val pageReq = currentPageRequest ?: return
        if (mutableLoading.value || !hasMore || loadJob?.isActive == true) return
        
        val nextRequest = withPage(pageReq, pageReq.page + 1)
        // Advanced before the fetch, so the next call asks for the page after this one.
        // A failed fetch puts it back (see pageFailed), so that page is asked for again.
        currentPageRequest = nextRequest
        mutableLoading.value = true
        
        // A failed page is dropped, leaving the list as it was.
        loadJob = viewModelScope.launch { fetchNextPage(nextRequest) }
    }
    
    /**
     * Steps back from [failed], a next page whose fetch failed, so the next call asks for it again.
     */
    internal fun pageFailed(failed: PageRequest) {
        currentPageRequest = withPage(failed, failed.page - 1)
    }

    /**
     * Fetch a page of data.
     */
    abstract suspend fun fetchPage(request: PageRequest): List<Any?>
    
    /**
     * Key identifying an item; defaults to its hash code, or 0 for null.
     */
    open fun hashOrZero(item: Any): Any? = item.hashCode()

    internal fun keyOf(item: Any?): Any? = if (item == null) 0 else hashOrZero(item)
    
    /**
     * Create new page request with updated page number.
     */
    abstract fun withPage(pageReq: PageRequest, page: Int): PageRequest
}
