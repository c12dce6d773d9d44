/*
 * Loads the games for one category chosen by navigation arguments. The constructor reads
 * category_id, property_id and language from the SavedStateHandle and fails with
 * IllegalStateException if any of them is missing. init then starts loadCategoryGames with the
 * category decoded from its integer code. Results are collected into games, and errors go to
 * errorMessage.
 */
package com.ralvolia.feature.games.screens.category

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvolia.feature.games.model.Game
import com.ralvolia.feature.games.model.GameCategory
import com.ralvolia.feature.games.model.GameCategory.Companion.toCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import repository.GamesRepository

class GamesForCategoryViewModel(savedStateHandle: SavedStateHandle,private val gamesRepository: GamesRepository) : ViewModel() {
    val errorMessage = MutableStateFlow<String?>(null)
    val isLoading = MutableStateFlow(false)
    val games = MutableStateFlow<List<Game>>(emptyList())
    private val categoryId: Int = savedStateHandle["category_id"] ?: error("Required value was null.")
    private val propertyId: String = savedStateHandle["property_id"] ?: error("Required value was null.")
    private val language: String = savedStateHandle["language"] ?: error("Required value was null.")

    init {
        viewModelScope.launch(Dispatchers.IO) {
            loadCategoryGames(categoryId.toCategory(), propertyId, language)
        }
    }

    fun loadCategoryGames(
        category: GameCategory?,
        propertyId: String?,
        languageCode: String?,
    ) {
        // Skips the call while a load is running or once games holds any entry, so a repeat call
        // does not refetch; an empty result leaves it callable again.
        if (isLoading.value || games.value.isNotEmpty()) return
        // An unknown code decodes to null, and then nothing loads and no error is set.
        if (category != null) {
            errorMessage.value = null
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    isLoading.value = true
                    gamesRepository.getGames(category, propertyId, languageCode).collectLatest { results ->
                        games.value = results.orEmpty()
                        isLoading.value = false
                    }
                } catch (error: Exception) {
                    errorMessage.value = error.message ?: "An error occurred"
                    isLoading.value = false
                }
            }
        }
    }
}
