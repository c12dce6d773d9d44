package com.ralvolia.feature.search3.ui.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvolia.core.ui.state.LoadingState
import com.ralvolia.core.ui.state.UiState
import com.ralvolia.core.ui.state.resultAsUiStateCatching
import com.ralvolia.feature.search3.data.model.SearchScreenContent
import com.ralvolia.feature.search3.data.repository.SearchConfigRepository
import com.ralvolia.feature.search3.data.repository.SearchConfigRepositoryImpl
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch

class SearchContentViewModel(
    val searchConfigRepository: SearchConfigRepository,
) : ViewModel() {

    /**
     * Any other SearchConfigRepository throws ClassCastException at construction. The catch
     * rethrows upstream errors for resultAsUiStateCatching to report. It starts as LoadingState(null).
     */
    val uiState: StateFlow<UiState<SearchScreenContent>> = (searchConfigRepository as SearchConfigRepositoryImpl)
        .getContentFlow()
        .catch {
            throw it
        }
        .resultAsUiStateCatching(viewModelScope, LoadingState(null))

    // Provide a synchronous accessor
    fun getSearchContent(): SearchScreenContent? {
        // Reads the current value without suspending, and gives null while no content is loaded.
        return uiState.value.dataOrNull()
    }
}
