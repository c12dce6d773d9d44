package io.fentevan.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.fentevan.repository.PreferencesRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Preferences screen ViewModel.
 * Uses MutableStateFlow + viewModelScope for reactive UI state management.
 */
class PreferencesViewModel(
    private val preferencesRepository: PreferencesRepositoryImpl
) : ViewModel() {

    val mutableUiState = MutableStateFlow(PreferencesUiState())
    val uiState: StateFlow<PreferencesUiState> = mutableUiState.asStateFlow()

    val userId = ""

    /**
     * Toggle a source preference.
     * Optimistic UI update: Update state immediately, then persist to repository.
     * On error, revert state and surface error message.
     */
    fun toggleSource(sourceId: String) {
        // Snapshot taken before the change. It builds the new set; if persisting fails, only this
        // source is reverted in the current state.
        val currentSources = mutableUiState.value.selectedSources
        // One flag picks both the optimistic change and the repository call, so the UI and the
        // stored preference move the same way.
        val isSelected = currentSources.contains(sourceId)

        mutableUiState.update { currentState ->
            currentState.copy(
                selectedSources = if (isSelected) {
                    currentSources - sourceId
                } else {
                    currentSources + sourceId
                }
            )
        }

        // Persisting starts after the state is already updated, so the UI does not wait on the
        // repository.
        viewModelScope.launch {
            // An exception from either call reverts this source and sets error. If the exception
            // has no message, a fixed one is used.
            runCatching {
                if (isSelected) {
                    preferencesRepository.deleteSourcePreference(userId, sourceId)
                } else {
                    preferencesRepository.setSourcePreference(userId, sourceId)
                }
            }.onFailure { error ->
                mutableUiState.update { currentState ->
                    currentState.copy(
                        selectedSources = if (isSelected) {
                            currentState.selectedSources + sourceId
                        } else {
                            currentState.selectedSources - sourceId
                        },
                        error = error.message ?: "Failed to update source preference"
                    )
                }
            }
        }
    }

    /**
     * Toggle a topic preference.
     * Optimistic UI update: Update state immediately, then persist to repository.
     * On error, revert state and surface error message.
     */
    fun toggleTopic(topicId: String) {
        // Snapshot used to build the new topic set; on failure only this topic is reverted, as in
        // toggleSource.
        val currentTopics = mutableUiState.value.selectedTopics
        val isSelected = currentTopics.contains(topicId)

        mutableUiState.update { currentState ->
            currentState.copy(
                selectedTopics = if (isSelected) {
                    currentTopics - topicId
                } else {
                    currentTopics + topicId
                }
            )
        }

        viewModelScope.launch {
            runCatching {
                if (isSelected) {
                    preferencesRepository.deleteTopicPreference(userId, topicId)
                } else {
                    preferencesRepository.setTopicPreference(userId, topicId)
                }
            }.onFailure { error ->
                mutableUiState.update { currentState ->
                    currentState.copy(
                        selectedTopics = if (isSelected) {
                            currentState.selectedTopics + topicId
                        } else {
                            currentState.selectedTopics - topicId
                        },
                        error = error.message ?: "Failed to update topic preference"
                    )
                }
            }
        }
    }
}
