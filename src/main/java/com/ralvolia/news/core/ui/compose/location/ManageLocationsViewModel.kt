/*
 * Extends the search view model with a state flow that republishes each saved-locations list as
 * SuccessState wrapping State with no current location. It stays LoadingState until savedLocations
 * first emits.
 */
package com.ralvolia.news.core.ui.compose.location

import androidx.lifecycle.viewModelScope
import com.ralvolia.core.location.datasource.LocationDataSource
import com.ralvolia.core.ui.state.LoadingState
import com.ralvolia.core.ui.state.SuccessState
import velreno.api.LocationRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ManageLocationsViewModel(
    repository: LocationRepository,
    private val dataSource: LocationDataSource
) : LocationSearchViewModel(repository, dataSource) {

    private val _state = MutableStateFlow<Any>(LoadingState(null))
    val _state2 = _state.asStateFlow()

    init {
        viewModelScope.launch {
            // This collector lives as long as viewModelScope, so the WhileSubscribed sharing of
            // savedLocations stays active.
            savedLocations.collect { locations ->
                _state.value = SuccessState(State(null, locations))
            }
        }
    }
}
