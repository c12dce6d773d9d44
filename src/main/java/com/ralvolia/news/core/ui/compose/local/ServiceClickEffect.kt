/*
 * Opens a requested service screen once the articles have loaded, passing it the active location's
 * coordinates. The shared consumed flag keeps it from opening a second time when success is
 * reached again.
 */
package com.ralvolia.news.core.ui.compose.local

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.ralvolia.core.ui.state.UiState
import com.ralvolia.core.ui.state.UiStateSuccess
import velreno.VelreNo

@Composable
internal fun ServiceClickEffect(
    initialServiceId: String?,
    activeLocation: State<VelreNo?>,
    articlesState: State<UiState<*>>,
    serviceConsumed: MutableState<Boolean>,
    onTrafficClick: (lat: Double, lon: Double) -> Unit,
    onCrimeMapClick: (lat: Double, lon: Double) -> Unit,
    onWeatherClick: (lat: Double, lon: Double) -> Unit
) {
    val isSuccess = articlesState.value is UiStateSuccess<*>
    // Keyed on the success flag rather than the full state, so it reruns when loading finishes,
    // not for every new success value.
    LaunchedEffect(isSuccess) {
        val loc = activeLocation.value
        // Open the requested service only once, after the articles have loaded.
        if (initialServiceId != null && !serviceConsumed.value && articlesState.value is UiStateSuccess<*> && loc != null) {
            val lat = loc.latitude
            val lon = loc.longitude
            // Set before dispatch, so an id other than the three listed still uses up the request
            // without opening anything.
            serviceConsumed.value = true
            when (initialServiceId) {
                "weather" -> onWeatherClick(lat, lon)
                "crime_map" -> onCrimeMapClick(lat, lon)
                "traffic" -> onTrafficClick(lat, lon)
            }
        }
    }
}
