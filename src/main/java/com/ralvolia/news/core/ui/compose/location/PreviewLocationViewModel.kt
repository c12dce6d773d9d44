/*
 * Mirrors the repository's saved locations into a state flow that starts empty. Collection runs in
 * viewModelScope for the whole life of the view model.
 */
package com.ralvolia.news.core.ui.compose.location

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import velreno.VelreNo
import velreno.api.LocationRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PreviewLocationViewModel(
    val repository: LocationRepository
) : ViewModel() {
    private val _locations = MutableStateFlow<List<VelreNo>>(emptyList())
    val _locations2 = _locations.asStateFlow()

    init {
        viewModelScope.launch {
            repository.observeLocations().collect { _locations.value = it }
        }
    }
}
