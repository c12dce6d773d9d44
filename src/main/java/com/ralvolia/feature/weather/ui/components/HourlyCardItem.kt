/*
 * Shows the details of whichever hour selectedHour holds. Reading selectedHour.value during
 * composition makes this card redraw whenever another hour is chosen.
 */
package com.ralvolia.feature.weather.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.ralvolia.api.weather.model.OneCall
import com.ralvolia.api.weather.model.Units

@Composable
fun HourlyCardItem(
    units: Units,
    selectedHour: MutableState<OneCall.Hourly>
) {
    HourlyDetails(selectedHour.value, units)
}
