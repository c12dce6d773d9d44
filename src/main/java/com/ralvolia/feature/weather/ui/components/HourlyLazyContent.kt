/*
 * Lays out the hourly screen body as a two-item lazy column, with the scrollable hour strip on top
 * and a detail card below. Both get the same selectedHour state, so a tap in the strip writes the
 * hour that the card reads.
 */
package com.ralvolia.feature.weather.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralvolia.api.weather.model.OneCall
import com.ralvolia.api.weather.model.Units

@Composable
fun HourlyLazyContent(
    paddingValues: PaddingValues,
    oneCall: OneCall,
    units: Units,
    selectedHour: MutableState<OneCall.Hourly>
) {
    LazyColumn(
        modifier = Modifier.padding(paddingValues),
        contentPadding = PaddingValues(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {

        // Each section is a single item, so the column scrolls them as whole blocks.
        item {
            HourlyListItem(oneCall, units, selectedHour)
        }

        item {
            HourlyCardItem(units, selectedHour)
        }
    }
}
