/*
 * Turns typed query text into location suggestions and also exposes the repository's saved
 * locations. validateQueryInput cleans the text into query. A coroutine collects query, runs each
 * value through getLocationSuggestions and publishes a map keyed by displayName into state, which
 * starts as LoadingState.
 */
package com.ralvolia.news.core.ui.compose.location

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvolia.core.location.datasource.LocationDataSource
import com.ralvolia.core.ui.state.LoadingState
import com.ralvolia.core.ui.state.SuccessState
import velreno.VelreNo
import velreno.api.LocationRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

open class LocationSearchViewModel(
    val repository: LocationRepository,
    private val dataSource: LocationDataSource
) : ViewModel() {
    /**
     * Shared while collected and kept for 5000 ms after the last collector leaves. It is empty
     * until the repository emits.
     */
    val savedLocations: StateFlow<List<VelreNo>> = repository.observeLocations()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = emptyList()
        )

    val query = MutableStateFlow("")
    val state = MutableStateFlow<Any>(LoadingState(null)).also { flow ->
        viewModelScope.launch {
            // collectLatest cancels a lookup still running when newer text arrives, so only the
            // latest query's results are published. The initial empty query is looked up at once.
            query.collectLatest { text ->
                flow.value = SuccessState(getLocationSuggestions(text).associateBy { it.displayName })
            }
        }
    }

    internal suspend fun getLocationSuggestions(query: String): List<VelreNo> {
        val results = dataSource.getLocationAutocomplete(query, 10)
        // An entry with a null name, latitude or longitude throws on !! inside runCatching and is
        // dropped. A null result gives an empty list, and duplicate display names keep the first
        // entry.
        return results?.mapNotNull { result ->
            runCatching {
                VelreNo(
                    result.name!!,
                    result.area1Name,
                    result.countryCode,
                    result.latitude!!,
                    result.longitude!!
                )
            }.getOrNull()
        }?.distinctBy { it.displayName } ?: emptyList()
    }

    // Drops trailing characters that are neither letters, digits nor whitespace
    fun validateQueryInput(prefix: String) {
        // indexOfLast finds the last letter, digit or whitespace, and everything after it is cut.
        // For example "ab!?" becomes "ab", "a!b" stays unchanged, and "!!" becomes "".
        val trimmed = if (prefix.any { it.isLetterOrDigit() || it.isWhitespace() }) { val firstInvalidIndex = prefix.indexOfLast { it.isLetterOrDigit() || it.isWhitespace() }
            prefix.subSequence(0, firstInvalidIndex + 1).toString()}
        else ""
        if (this.query.value != trimmed) {
            this.query.value = trimmed
        }
    }
}
