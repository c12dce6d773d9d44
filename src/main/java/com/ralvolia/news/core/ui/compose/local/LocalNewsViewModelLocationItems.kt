/*
 * Builds the location picker state, with the default location first, if there is one, and then the
 * saved locations.
 */
package com.ralvolia.news.core.ui.compose.local

import com.ralvolia.core.ui.state.UiState
import com.ralvolia.core.ui.state.UiStateSuccess
import velreno.VelreNo

internal fun locationItemsState(
    selectedLocation: VelreNo?,
    defaultLocation: VelreNo?,
    locations: List<VelreNo>,
): UiState<LocationItemsState> {
    // With no selection, the default counts as selected. For example, if selectedLocation is null,
    // only the default item is marked.
    val defaultItem = defaultLocation?.let { location ->
        val selected = selectedLocation == null ||
                (location.latitude == selectedLocation.latitude && location.longitude == selectedLocation.longitude)
        LocationItem(location = location, selected = selected)
    }

    // Matching uses exact latitude and longitude equality, so a saved entry with the same
    // coordinates as the default is marked together with it.
    val items = locations.map { location ->
        val selected = selectedLocation != null &&
                location.latitude == selectedLocation.latitude &&
                location.longitude == selectedLocation.longitude
        LocationItem(location = location, selected = selected)
    }

    return UiStateSuccess(
        data = LocationItemsState(listOfNotNull(defaultItem) + items)
    )
}
