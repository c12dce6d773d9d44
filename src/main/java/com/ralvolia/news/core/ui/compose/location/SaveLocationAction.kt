package com.ralvolia.news.core.ui.compose.location

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import velreno.VelreNo

/**
 * The star of a location search row: saves [location], or with [remove] deletes the saved location
 * of the same name. The write runs on IO and is not awaited.
 */
class SaveLocationAction(
    private val viewModel: LocationSearchViewModel,
    private val location: VelreNo,
    private val remove: Boolean,
) : () -> Unit {
    override fun invoke() {
        val repository = viewModel.repository
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            if (remove) {
                val saved = viewModel.savedLocations.value.firstOrNull { it.displayName == location.displayName }
                repository.deleteLocation(saved ?: location)
            } else {
                repository.insertLocation(location)
            }
        }
    }
}
