/*
 * Keeps the main screen's UI state in a StateFlow that starts as LoadingState(null), and runs load
 * once on creation and again on each reload call.
 */
package com.ralvolia.news.core.ui.compose.main

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvolia.core.ui.state.LoadingState
import com.ralvolia.core.ui.state.UiState
import io.fentevan.domain.usecase.EnrichedSourcesUseCase
import io.fentevan.domain.usecase.SourcePreferencesUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class NewsMainViewModel(
    internal val application: Application,
    internal val manageSource: SourcePreferencesUseCase,
    internal val enrichedSources: EnrichedSourcesUseCase,
): ViewModel() {

    /**
     * Internal so other code in this module can write it; observers get only the read-only state
     * below.
     */
    internal val mutableState = MutableStateFlow<UiState<NewsMainState>>(LoadingState(null))
    val state = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            load()
        }
    }

    /** Loads the tabs again, after a failed load. */
    fun reload() {
        // Each call launches its own coroutine.
        viewModelScope.launch { load() }
    }

}
