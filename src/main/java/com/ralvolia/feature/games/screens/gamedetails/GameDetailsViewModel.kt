/*
 * Loads the details of one game named by navigation arguments. game_code, property_id and language
 * are read from the SavedStateHandle at construction, failing with IllegalStateException if
 * absent. init passes them to loadGameDetails, which fetches on the IO dispatcher and stores the
 * result in game or the failure message in errorMessage.
 */
package com.ralvolia.feature.games.screens.gamedetails

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvolia.feature.games.model.Game
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import repository.GamesRepository

class GameDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    private val gamesRepository: GamesRepository
) : ViewModel() {
    val errorMessage = MutableStateFlow<String?>(null)
    val isLoading = MutableStateFlow(false)
    val game = MutableStateFlow<Game?>(null)
    private val gameCode: String = savedStateHandle["game_code"] ?: error("Required value was null.")
    private val propertyId: String = savedStateHandle["property_id"] ?: error("Required value was null.")
    private val language: String = savedStateHandle["language"] ?: error("Required value was null.")

    init {
        viewModelScope.launch(Dispatchers.IO) {
            gameCode.let { code ->
                loadGameDetails(propertyId, language, code)
            }
        }
    }

    fun loadGameDetails(
        propertyId: String?,
        languageCode: String?,
        gameCode: String?
    ) {
        // Returns while a fetch is running or once a game is stored; a null result from the
        // repository leaves game null, so a later call fetches again.
        if (isLoading.value || game.value != null) return
        errorMessage.value = null
        viewModelScope.launch(Dispatchers.IO) {
            try {
                isLoading.value = true
                game.value = gamesRepository.getGameDetails(propertyId, languageCode, gameCode)
                isLoading.value = false
            } catch (error: Exception) {
                errorMessage.value = error.message ?: "An error occurred"
                isLoading.value = false
            }
        }
    }
}
