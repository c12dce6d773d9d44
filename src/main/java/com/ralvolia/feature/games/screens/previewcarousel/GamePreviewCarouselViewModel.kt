/*
 * Builds the state for a game preview carousel from navigation arguments. On creation it collects
 * the repository's preview stream for the given game, property and language on the IO dispatcher,
 * and publishes each emitted list as the UI state.
 */
package com.ralvolia.feature.games.screens.previewcarousel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import games.GamesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class GamePreviewCarouselViewModel(
    savedStateHandle: SavedStateHandle,
    private val gamesRepository: GamesRepository
): ViewModel() {

    /**
     * Each argument is required: a missing key makes checkNotNull throw IllegalStateException, so
     * construction fails instead of loading with null values.
     */
    private val gameCode = checkNotNull(savedStateHandle.get<String>("game_code"))
    private val propertyId = checkNotNull(savedStateHandle.get<String>("property_id"))
    private val language = checkNotNull(savedStateHandle.get<String>("language"))
    private val pageIndex = checkNotNull(savedStateHandle.get<Int>("page_index"))

    /**
     * Starts empty, so observers see an empty list until the repository's first emission.
     */
    private val _uiState = MutableStateFlow<List<Any>>(emptyList())
    val uiState get() = _uiState

    init {
        viewModelScope.launch(Dispatchers.IO) {
            loadPreview(gameCode, propertyId, language)
        }
    }

    private suspend fun loadPreview(gameCode: String, propertyId: String, language: String) {
        // Each emission replaces the whole list rather than appending to it.
        gamesRepository.getGamePreviews(gameCode, propertyId, language).collectLatest { previews ->
            _uiState.value = previews
        }
    }

}
