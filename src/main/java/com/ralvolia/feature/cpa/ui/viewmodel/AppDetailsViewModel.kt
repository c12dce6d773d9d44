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
import repository.CpaRepository
import result.AppDetailsResult
import uistate.AppDetailUiState

@HiltViewModel
internal class AppDetailsViewModel @Inject constructor(cpaRepository: CpaRepository) : ViewModel() {
    /**
     * Stays null until passAppDetails is called, so no request is made before that.
     */
    private val _appDetailUrl = MutableStateFlow<String?>(null)
    private val appDetailsUrl = _appDetailUrl.asStateFlow()

    private fun uiStateStream(cpaRepository: CpaRepository): Flow<AppDetailUiState> =
        appDetailsUrl.flatMapLatest { url ->

            if (url != null) {
                cpaRepository.getAppDetails(url)
                    .map { it ->
                        when (it) {
                            is AppDetailsResult.Success ->
                                it.data?.let { data ->
                                    AppDetailUiState.Success(data)
                                } ?: AppDetailUiState.Error()

                            is AppDetailsResult.Loading -> AppDetailUiState.Loading
                            is AppDetailsResult.Error -> AppDetailUiState.Error()
                        }
                    }
            } else {
                // Emits nothing, so uiState stays at its initial Loading.
                flow {
                    // Nothing to emit
                }
            }
        }

    val uiState: StateFlow<AppDetailUiState> =
        uiStateStream(cpaRepository)
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5_000),
                initialValue = AppDetailUiState.Loading,
            )

    /**
     * Passing the same url again does nothing, because StateFlow ignores equal values.
     */
    fun passAppDetails(url: String) {
        _appDetailUrl.value = url
    }
}
