/*
 * Shows the daily forecast as a vertical lazy list of DailyForecastItem cards, one per entry of
 * oneCall.daily, in order. The caller owns the selection in selectedCard. A card is drawn as
 * selected when its index equals selectedCard.intValue, and a tap writes that index back. Every
 * card then recomposes with the new highlight, and the caller sees the same change.
 */
package com.ralvolia.feature.weather.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralvolia.api.weather.model.OneCall
import com.ralvolia.api.weather.model.Units

@Composable
fun DailyListContent(
    paddingValues: PaddingValues,
    oneCall: OneCall,
    units: Units,
    selectedCard: MutableIntState
) {
    LazyColumn(
        modifier = Modifier.padding(paddingValues),
        contentPadding = PaddingValues(
            vertical = 16.dp,
            horizontal = 16.dp
        ),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Tapping a card marks its index as the selected one
        itemsIndexed(oneCall.daily) { index, daily ->
            DailyForecastItem(daily, units, selectedCard.intValue == index) {
                selectedCard.intValue = index
            }
        }
    }
}
