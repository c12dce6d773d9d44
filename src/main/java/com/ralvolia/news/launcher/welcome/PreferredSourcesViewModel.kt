/*
 * Loads the bundled source catalogue from assets, holds the user's picks in a snapshot list, and
 * follows the chosen ones through the source preferences use case. loadSources has to succeed
 * first: until then the list is empty, so hasEnoughSelected is false and persistSelectedSources
 * follows nothing. On success, state carries the same list that toggleSource edits, so a toggle
 * reaches observers without a new state emission.
 */
package com.ralvolia.news.launcher.welcome

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvolia.core.ui.state.ErrorUiState
import com.ralvolia.core.ui.state.LoadingState
import com.ralvolia.core.ui.state.UiState
import com.ralvolia.core.ui.state.UiStateSuccess
import com.ralvolia.news.launcher.welcome.model.PreferredSource
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.fentevan.domain.usecase.SourcePreferencesUseCase
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PreferredSourcesViewModel(
    private val appContext: Context,
    private val manageSource: SourcePreferencesUseCase,
) : ViewModel() {
    /**
     * Stays LoadingState until a loadSources call finishes.
     */
    private val sourcesState = MutableStateFlow<UiState<List<PreferredSource>>>(LoadingState(null))
    val state = sourcesState.asStateFlow()

    private val selectedSources = SnapshotStateList<PreferredSource>()
    val minSelectedCount = 5

    /**
     * Counts only entries marked selected: 4 picks gives false, 5 gives true.
     */
    fun hasEnoughSelected(): Boolean = selectedSources.count { it.isSelected } >= minSelectedCount

    /** Flips the selection of [source]; the list entry is replaced, so observers of the state recompose. */
    fun toggleSource(source: PreferredSource) {
        // Matches by id, so an older copy of the item still finds its entry; an id not in the list
        // is ignored.
        val index = selectedSources.indexOfFirst { it.id == source.id }
        if (index >= 0) {
            selectedSources[index] = selectedSources[index].copy(isSelected = !selectedSources[index].isSelected)
        }
    }

    fun loadSources() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = runCatching {
                // A missing asset or malformed JSON is caught by runCatching and reported as
                // ErrorUiState; use closes the reader either way.
                InputStreamReader(appContext.assets.open("news-source.json"), Charsets.UTF_8).use { reader ->
                    val listType = object : TypeToken<List<PreferredSource>>() {}.type
                    val jsonItems: List<PreferredSource> = Gson().fromJson(reader, listType)

                    // After sorting with PopularSourceComparator, each source starts selected
                    // exactly when it is popular.
                    jsonItems
                        .sortedWith(PopularSourceComparator())
                }.map { it.copy(isSelected = it.isPopular) }
            }

            // The success state wraps the live selectedSources list itself, not a snapshot of it.
            result.fold(
                onSuccess = { sources ->
                    selectedSources.addAll(sources)
                    sourcesState.update { UiStateSuccess(selectedSources) }
                },
                onFailure = { error ->
                    sourcesState.update { ErrorUiState(error, null) }
                },
            )
        }
    }

    fun persistSelectedSources() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Follows run one after another on the IO dispatcher; if one throws, the remaining
                // sources are not followed.
                selectedSources.filter { it.isSelected }.forEach { source ->
                    manageSource.repository.followSource(source.id, source.title, source.iconUrl)
                }
            }
        }
    }
}
