/*
 * Passes a slice of the hours to the strip and stores each tapped hour in selectedHour.
 */
package com.ralvolia.feature.weather.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.ralvolia.api.weather.model.OneCall
import com.ralvolia.api.weather.model.Units

@Composable
fun HourlyListItem(
    oneCall: OneCall,
    units: Units,
    selectedHour: MutableState<OneCall.Hourly>
) {
    val hourly = oneCall.hourly
    // Drops the first entry and keeps up to 25. A 48-hour list keeps indices 1 through 25, a list
    // shorter than 26 keeps all but the first, and an empty list stays empty.
    val hourly25 = hourly.drop(1).take(25)
    HourlyList(hourly25, units, onHourlySelected = {
        selectedHour.value = it
    })
}
