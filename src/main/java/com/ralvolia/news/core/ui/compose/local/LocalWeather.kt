/*
 * Draws the header of a location page and opens, once, a service named by an id. The one-shot open
 * runs in a launched effect guarded by a saveable flag, and it calls the raw callbacks directly.
 * Taps on the chips go instead through remembered LocalServiceAnalyticsAction wrappers around the
 * same callbacks.
 */
package com.ralvolia.news.core.ui.compose.local

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import velreno.VelreNo

/**
 * Header of a location's local page: a back button and the location name, then the local services
 * (weather, crime map, traffic). Each service logs its tap through LocalServiceAnalyticsAction and
 * opens with the location's latitude and longitude. A non-null [initialServiceId] ("weather",
 * "crime_map" or "traffic") opens that service once when the header first shows.
 */
@Composable
fun LocalWeather(
    modifier: Modifier,
    location: VelreNo,
    locationName: String,
    onBack: () -> Unit,
    onWeatherClick: (Double, Double) -> Unit,
    onCrimeMapClick: (Double, Double) -> Unit,
    onTrafficClick: (Double, Double) -> Unit,
    initialServiceId: String?,
) {
    // rememberSaveable keeps the flag across recreation, so rotating the screen does not reopen
    // the service.
    var serviceConsumed by rememberSaveable { mutableStateOf(false) }
    // Reruns on each new id, but once the flag is set no later id opens anything. For example,
    // "weather" followed by "traffic" opens only the weather service.
    LaunchedEffect(initialServiceId) {
        if (initialServiceId != null && !serviceConsumed) {
            // The flag is set before the callback. It is also set for an id the when below does
            // not match, which then opens nothing.
            serviceConsumed = true
            when (initialServiceId) {
                "weather" -> onWeatherClick(location.latitude, location.longitude)
                "crime_map" -> onCrimeMapClick(location.latitude, location.longitude)
                "traffic" -> onTrafficClick(location.latitude, location.longitude)
            }
        }
    }
    // Rebuilt only when the location or its callback changes. Each wrapper gets the location, its
    // callback and its own number.
    val onWeather = remember(location, onWeatherClick) { LocalServiceAnalyticsAction(location, onWeatherClick, 0) }
    val onCrimeMap = remember(location, onCrimeMapClick) { LocalServiceAnalyticsAction(location, onCrimeMapClick, 1) }
    val onTraffic = remember(location, onTrafficClick) { LocalServiceAnalyticsAction(location, onTrafficClick, 2) }
    Column(modifier = modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            // A long name is cut to one line.
            Text(text = locationName, style = MaterialTheme.typography.titleLarge, maxLines = 1)
        }
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Chip taps use the wrappers, not the raw callbacks used for the initial service.
            AssistChip(onClick = { onWeather.invoke() }, label = { Text("Weather") })
            AssistChip(onClick = { onCrimeMap.invoke() }, label = { Text("Crime map") })
            AssistChip(onClick = { onTraffic.invoke() }, label = { Text("Traffic") })
        }
    }
}
