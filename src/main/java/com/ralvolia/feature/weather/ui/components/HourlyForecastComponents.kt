/*
 * Builds the horizontally scrolling strip of hourly forecast cards. HourlyList keeps the selected
 * index as its own remembered state, draws one HourlyItem per hour and puts a custom indicator
 * under the selected tab. HourlyItem only renders its hour and forwards clicks. A tap goes from
 * HourlyItem's clickable to HourlyList, which moves the highlight and then passes the chosen hour
 * to the caller.
 */
@file:JvmName("HourlyForecastComponents")

package com.ralvolia.feature.weather.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralvolia.api.weather.model.OneCall
import com.ralvolia.api.weather.model.Units

/**
 * A single card representing one hour in the [HourlyList] tab row.
 * Uses the primary container colors when [isSelected], the default card colors otherwise.
 */
@Composable
fun HourlyItem(
    hourly: OneCall.Hourly?,
    unit: Units,
    isSelected: Boolean,
    onSelected: () -> Unit
) {
    // The unselected branch uses the default colors from CardDefaults.cardColors(), so only the
    // selected card differs from the standard card look.
    val containerColor = if (isSelected) {
        MaterialTheme.colorScheme.primaryContainer
    } else {
        CardDefaults.cardColors().containerColor
    }
    val contentColor = if (isSelected) {
        MaterialTheme.colorScheme.onPrimaryContainer
    } else {
        CardDefaults.cardColors().contentColor
    }

    Card(
        modifier = Modifier
            .padding(start = 8.dp, end = 8.dp, bottom = 16.dp)
            .clickable(onClick = onSelected),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = containerColor,
            contentColor = contentColor
        )
    ) {
        HourlyDetails(hourly, unit)
    }
}

/**
 * Scrollable tab row of [HourlyItem] cards. Remembers the selected index and
 * reports the chosen hour to [onHourlySelected].
 */
@Composable
fun HourlyList(
    hourlyList: List<OneCall.Hourly>,
    unit: Units,
    onHourlySelected: (OneCall.Hourly) -> Unit
) {
    // The state has no key tied to hourlyList, so the index survives recomposition with a new
    // list. It starts at 0, which highlights the first card before any tap, and onHourlySelected
    // is not called for this initial choice.
    var selectedIndex by remember { mutableIntStateOf(0) }
    val indicatorColor = MaterialTheme.colorScheme.primary

    // The indicator is drawn only while selectedIndex is inside tabPositions. An empty list draws
    // none (0 < 0 is false) instead of indexing out of range. The empty divider lambda removes the
    // line under the row.
    ScrollableTabRow(
        selectedTabIndex = selectedIndex,
        edgePadding = 8.dp,
        indicator = { tabPositions ->
            if (selectedIndex < tabPositions.size) {
                TabRowDefaults.SecondaryIndicator(
                    modifier = Modifier.tabIndicatorOffset(tabPositions[selectedIndex]),
                    color = indicatorColor
                )
            }
        },
        divider = {}
    ) {
        // Each hour becomes one tab in list order. A tap updates the local index before calling
        // back, so the highlight moves even if the callback does nothing.
        hourlyList.forEachIndexed { index, hourly ->
            HourlyItem(
                hourly = hourly,
                unit = unit,
                isSelected = selectedIndex == index,
                onSelected = {
                    selectedIndex = index
                    onHourlySelected(hourly)
                }
            )
        }
    }
}
