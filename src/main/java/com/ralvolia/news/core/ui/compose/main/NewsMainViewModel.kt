package com.ralvolia.news.core.ui.compose.main

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvolia.core.ui.state.LoadingState
import io.fentevan.domain.usecase.EnrichedSourcesUseCase
import io.fentevan.domain.usecase.SourcePreferencesUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class NewsMainViewModel(
    private val application: Application,
    private val manageSource: SourcePreferencesUseCase,
    private val enrichedSources: EnrichedSourcesUseCase,
): ViewModel() {

    /**
     * Starts as a loading state that holds null; only this ViewModel can write to it.
     */
    private val mutableState = MutableStateFlow(LoadingState<NewsMainState>(null))
    /**
     * Observers get a read-only view of the same flow.
     */
    val state = mutableState.asStateFlow()

    init {
        viewModelScope.launch {

        }
    }

}
