/*
 * WeatherScreen wraps the daily forecast in a Scaffold and holds the selected day's index in
 * remembered state, which it hands to DailyListContent; DailyForecastItem draws one day as a card
 * and reports taps through onSelected. The index lives only as long as WeatherScreen stays in the
 * composition.
 */
@file:JvmName("WeatherScreen")

package com.ralvolia.feature.weather.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ralvolia.api.weather.model.OneCall
import com.ralvolia.api.weather.model.Units
import dates.formatDayName
import location.WeatherIconMapper
import kotlin.math.roundToInt

/**
 * Screen with a back-navigation top bar and the daily forecast list; the first day starts
 * selected.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WeatherScreen(oneCall: OneCall, units: Units, onBackPress: () -> Unit) {
    // Index 0 marks the first day selected; the state is kept across recompositions and passed to
    // DailyListContent, which reads and changes it.
    val selectedCard = remember { mutableIntStateOf(0) }
    // The title slot is empty, so the top bar shows only the back button, which calls onBackPress.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBackPress) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        }
    ) { paddingValues ->
        DailyListContent(paddingValues, oneCall, units, selectedCard)
    }
}

/**
 * One day of the daily forecast page: its name, condition icon and high and low (converted like
 * the daily list); the selected day is highlighted and shows the day's summary.
 */
@Composable
fun DailyForecastItem(daily: OneCall.Daily, units: Units, isSelected: Boolean, onSelected: () -> Unit) {
    // Temperatures are read as Fahrenheit: kept for IMPERIAL, otherwise converted to Celsius, then
    // rounded. Example: 77.0 in a non-imperial unit gives (77 - 32) * 5 / 9 = 25.0, shown as
    // "25°"; a null value shows "-".
    val temp: (Double?) -> String = { value ->
        value?.let { if (units == Units.IMPERIAL) it else (it - 32) * 5 / 9.0 }?.roundToInt()?.let { "$it°" } ?: "-"
    }
    // Tapping any card calls onSelected; only the selected card gets the primary container colors,
    // the others the default card colors.
    Card(
        onClick = onSelected,
        colors = if (isSelected) CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer,
            contentColor = MaterialTheme.colorScheme.onPrimaryContainer,
        ) else CardDefaults.cardColors(),
    ) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the day name all spare width, pushing the icon and temperatures
                // to the end; a missing dt shows an empty name.
                Text(
                    text = daily.dt?.let { formatDayName(it) } ?: "",
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.titleMedium,
                )
                // Only the first weather entry's icon is used; an empty list passes null to the
                // mapper. Tint Unspecified keeps the drawable's own colors.
                Icon(
                    painter = painterResource(WeatherIconMapper.iconFor(daily.weather.firstOrNull()?.icon)),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    tint = Color.Unspecified,
                )
                // High then low, for example "25° / 18°", with "-" for either side that is
                // missing.
                Text(
                    text = "${temp(daily.temp?.max)} / ${temp(daily.temp?.min)}",
                    modifier = Modifier.padding(start = 8.dp),
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
            // The summary appears only on the selected card, and only when the day has one.
            if (isSelected) {
                daily.summary?.let { Text(text = it, style = MaterialTheme.typography.bodyMedium) }
            }
        }
    }
}
