/*
 * Turns typed search text into a list of matching places. Each new query value waits for 300 ms
 * without a further change, then an empty query gives an empty list and any other query goes to
 * the use case's autocomplete lookup. The result flow runs only while collected and stops five
 * seconds after its last collector leaves.
 */
package com.ralvolia.feature.weather.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvolia.feature.weather.domain.GetLatestWeatherUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import location.LocationModel

class LocationSearchViewModel(
    val getLatestWeatherUseCase: GetLatestWeatherUseCase
) : ViewModel() {
    private val _query = MutableStateFlow("")
    val queryState = _query.asStateFlow()

    /** The search text; a new value is searched after the debounce below. */
    val searchText: MutableStateFlow<String> get() = _query

    private val _results = MutableStateFlow<List<LocationModel>>(emptyList())

    val searchResults: StateFlow<List<LocationModel>> = _query
        .debounce(300L) // delay after typing stops
        .map { query ->
            if (query.isEmpty()) {
                emptyList()
            } else {
                getLatestWeatherUseCase.getLocationAutocomplete(query)
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), _results.value)

    /**
     * Emptying the query also empties searchResults once the 300 ms debounce has passed, with no
     * lookup made.
     */
    fun clearQuery() {
        _query.value = ""
    }
}
