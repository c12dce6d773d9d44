/*
 * Holds state flows for an all-games screen and fills them from the repository. loadGames cancels
 * any earlier fetch, then collects the uncategorized game list on the IO dispatcher. Each emission
 * is copied into games, popularGames and recentGames, and the loading flags are cleared. A failure
 * sets errorMessage instead. The tags, categoryGames and searchResults flows are not written here.
 */
package com.ralvolia.feature.games.screens.allgames

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvolia.feature.games.model.Game
import com.ralvolia.feature.games.model.GameCategory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import repository.GamesRepository

class AllGamesViewModel(private val gamesRepository: GamesRepository) : ViewModel() {
    val games = MutableStateFlow<List<Game>>(emptyList())
    val popularGames = MutableStateFlow<List<Game>>(emptyList())
    val recentGames = MutableStateFlow<List<Game>>(emptyList())
    val tags = MutableStateFlow<List<String>>(emptyList())

    val categoryGames = MutableStateFlow<List<Game>>(emptyList())

    val searchResults = MutableStateFlow<List<Game>>(emptyList())
    val errorMessage = MutableStateFlow<String?>(null)
    val isLoading = MutableStateFlow(false)
    val isRefreshing = MutableStateFlow(false)

    private var refreshJob: Job? = null
    private suspend fun fetchGames(category: GameCategory?, propertyId: String, languageCode: String): Flow<List<Game>> {
        // Null emissions become empty lists.
        return gamesRepository.getGames(category, propertyId, languageCode).map { it.orEmpty() }
    }
    fun loadGames(propertyId: String, languageCode: String,  showLoading: Boolean) {
        errorMessage.value = null
        // Only the path with showLoading false sets isLoading, so this guard blocks a second call
        // only during such a load; a refresh with showLoading true sets isRefreshing and is not
        // blocked.
        if (isLoading.value) return
        if (showLoading) isRefreshing.value = true
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                if (!showLoading) isLoading.value = true
                fetchGames(null, propertyId, languageCode).collectLatest { result ->
                    games.value = result
                    popularGames.value = games.value
                    recentGames.value = games.value
                    isLoading.value = false
                    isRefreshing.value = false
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancelling refreshJob is not shown as an error.
                throw e
            } catch (e: Exception) {
                errorMessage.value = e.message ?: "An error occurred"
                isLoading.value = false
                isRefreshing.value = false
            }
        }
    }
}
