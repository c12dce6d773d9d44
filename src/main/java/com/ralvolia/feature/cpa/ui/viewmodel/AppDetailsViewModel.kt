/*
 * Turns a details URL into a stream of UI states. passAppDetails writes the URL into a state flow,
 * and uiState maps each URL to the repository's details flow, translating Success, Loading and
 * Failure into UiState values. Until a URL is set, the state stays at its initial LoadingState.
 */
package com.ralvolia.feature.cpa.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import com.ralvolia.core.result.Failure
import com.ralvolia.core.result.Loading
import com.ralvolia.core.result.Success
import com.ralvolia.core.search.data.model.CpaAppDetails
import com.ralvolia.core.search.data.repository.CpaRepository
import com.ralvolia.core.ui.state.ErrorUiState
import com.ralvolia.core.ui.state.LoadingState
import com.ralvolia.core.ui.state.UiState
import com.ralvolia.core.ui.state.UiStateSuccess

@HiltViewModel
internal class AppDetailsViewModel @Inject constructor(cpaRepository: CpaRepository) : ViewModel() {
    private val _appDetailUrl = MutableStateFlow<String?>(null)
    private val appDetailsUrl = _appDetailUrl.asStateFlow()

    private fun uiStateStream(cpaRepository: CpaRepository): Flow<UiState<CpaAppDetails>> =
        appDetailsUrl.flatMapLatest { url ->

            if (url != null) {
                cpaRepository.getAppDetails(url)
                    .map { it ->
                        when (it) {
                            is Success ->
                                it.data?.let { data ->
                                    UiStateSuccess(data)
                                } ?: ErrorUiState(IllegalStateException("no app details"))

                            is Loading -> LoadingState()
                            is Failure -> ErrorUiState(it.error ?: IllegalStateException("failed to load app details"))
                        }
                    }
            } else {
                // An empty flow emits nothing, so with no URL uiState keeps showing its initial
                // LoadingState.
                flow {
                    // Nothing to emit
                }
            }
        }

    val uiState: StateFlow<UiState<CpaAppDetails>> =
        uiStateStream(cpaRepository)
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5_000),
                initialValue = LoadingState(),
            )

    fun passAppDetails(url: String) {
        // MutableStateFlow ignores a value equal to the current one, so passing the same URL again
        // does not trigger a new fetch.
        _appDetailUrl.value = url
    }
}
