/*
 * Renders one forecast hour as a column of temperature, weather icon and hour label, and wraps a
 * list of hours in a rounded card. HourlyList remembers a scroll state and passes it, with the
 * list and the optional button callback, to HourlyListCardContent. HourlyListCardContent lays the
 * hours out in a horizontal row, calling HourlyItem once per entry.
 */
package com.ralvolia.feature.weather.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ralvolia.api.weather.model.OneCall
import com.ralvolia.api.weather.model.Units
import location.WeatherIconMapper
import app.util3.CommonUtils
import kotlin.math.roundToInt

@Composable
internal fun HourlyItem(
        hourly: OneCall.Hourly,
        unit: Units
) {
    Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
            ) {
        // IMPERIAL keeps the value unchanged. Any other unit goes through (value − 32) × 5 / 9, so
        // 50 becomes 10 and 33 becomes 0.56, which rounds to 1. A missing temperature yields "-",
        // and because the degree sign is appended below, the label then reads "-°".
        val temp = hourly.temp?.let {
            val value = it.toDouble()
            val converted = when (unit) {
                Units.IMPERIAL -> value
                else -> (value - 32) * 5 / 9.0
            }
            converted.roundToInt().toString()
        } ?: "-"
        Text(
                text = "$temp°",
                style = MaterialTheme.typography.bodyMedium
            )

        // An empty weather list passes null to the mapper.
        val iconRes = WeatherIconMapper.iconFor(hourly.weather.firstOrNull()?.icon)
        Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = Color.Unspecified
            )

        // A missing timestamp gives an empty label rather than dropping the Text.
        val timeText = hourly.dt?.let { CommonUtils.formatHourOfDay(it) } ?: ""
        Text(
                text = timeText,
                style = MaterialTheme.typography.bodySmall
            )
    }
}

@Composable
fun HourlyList(hourly: List<OneCall.Hourly>, unit: Units,  onButtonClick: (() -> Unit)?) {
    // The scroll state is remembered here so the scroll position survives recomposition. Card's
    // content lambda has a ColumnScope receiver, which the HourlyListCardContent extension
    // requires.
    val scrollState = rememberScrollState()
    Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp)
            ) {
        HourlyListCardContent(
                scrollState = scrollState,
                onButtonClick = onButtonClick,
                hourlyList = hourly,
                unit = unit
        )
    }
}
