/*
 * Renders a daily forecast as a vertical stack of cards followed by a full-width View More button.
 * WeatherDailyList walks the list and gives each item its index and the last index, so
 * WeatherDailyItem can choose its corner shape. The button body comes from
 * weatherViewMoreButtonContent, and clicks go to onViewMore. Each row shows the day name, a
 * weather icon with the rain chance, and a high/low pair whose numbers depend on unit.
 */
package com.ralvolia.feature.weather.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ralvolia.api.weather.model.OneCall
import com.ralvolia.api.weather.model.Units
import com.ralvolia.feature.weather.R
import dates.formatDayName
import location.WeatherIconMapper
import kotlin.math.roundToInt

@Composable
fun WeatherDailyList(
    dailyList: List<OneCall.Daily>,
    unit: Units,
    onViewMore: () -> Unit
) {
    // The 8dp spacing goes between every pair of cards and also between the last card and the
    // button.
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp)
        ,
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // lastIndex is the list size minus one. For an empty list the loop never runs, so only the
        // button is drawn.
        dailyList.forEachIndexed { index, day ->
            WeatherDailyItem(day, unit, index, dailyList.size - 1)
        }

        Button(
            onClick = onViewMore,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.primary,
                contentColor = MaterialTheme.colorScheme.onPrimary
            ),
            contentPadding = PaddingValues(horizontal = 8.dp),
            content = weatherViewMoreButtonContent,
        )
    }
}

@Composable
fun WeatherDailyItem(
    day: OneCall.Daily,
    unit: Units,
    index: Int,
    lastIndex: Int
) {
    // The when takes the first branch that matches, so index 0 wins over lastIndex. A one-item
    // list therefore gets only its top corners rounded, and middle cards are square.
    Card(
        shape = when (index) {
            0 -> RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp, bottomStart = 0.dp, bottomEnd = 0.dp)
            lastIndex -> RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomStart = 12.dp, bottomEnd = 12.dp)
            else -> RoundedCornerShape(0.dp)
        }
    ) {
        // The three children have weights 0.45, 0.2 and 0.35, which add up to 1 and split the full
        // row width. A null dt leaves the day name blank.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Day name
            Text(
                text = (day.dt?.let { formatDayName(it) } ?: ""),
                modifier = Modifier.weight(0.45f),
                style = MaterialTheme.typography.titleMedium
            )

            // Weather & rain chance
            Row(
                modifier = Modifier.weight(0.2f),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // first() needs at least one weather entry, and an empty list throws
                // NoSuchElementException here.
                val icon = WeatherIconMapper.getWeatherIcon(day.weather.first().icon)
                Icon(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    tint = Color.Unspecified,
                )

                // A null pop counts as 0, so the percentage appears only when the chance is above
                // zero.
                if((day.pop ?: 0.0) > 0.0) {
                    // pop is scaled by 100 and then cut down by toInt, so 0.376 shows as 37% and
                    // 0.004 shows as 0%.
                    Text(
                        text = "${(day.pop?.times(100))?.toInt() ?: 0}%",
                        modifier = Modifier
                            .fillMaxWidth(),
                        color = colorResource(R.color.material_blue_500),
                        textAlign = TextAlign.Justify,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }

            // Temps
            Row(
                modifier = Modifier.weight(0.35f),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End,
            ) {
                // Imperial shows max as it is. Every other unit treats max as Fahrenheit and
                // converts it to Celsius before rounding, so 77 becomes (77 - 32) * 5 / 9 = 25 and
                // shows as 25°. A missing temp or max shows as -.
                val highTemp = when (unit) {
                    Units.IMPERIAL -> day.temp?.max?.toDouble()
                    else -> day.temp?.max?.toDouble()?.let { (it - 32) * 5 / 9.0 }
                }?.roundToInt()?.let { "$it°" } ?: "-"

                // The minimum follows the same rule: 50 becomes 10°, and missing data shows as -.
                val lowTemp = when (unit) {
                    Units.IMPERIAL -> day.temp?.min?.toDouble()
                    else -> day.temp?.min?.toDouble()?.let { (it - 32) * 5 / 9.0 }
                }?.roundToInt()?.let { "$it°" } ?: "-"

                Text(
                    text = highTemp,
                    style = MaterialTheme.typography.bodyLarge
                )

                Text(
                    text = "/",
                    modifier = Modifier
                        .padding(horizontal = 4.dp),
                )

                // The low is tinted with the tertiary color so it stands apart from the high.
                Text(
                    text = lowTemp,
                    color = MaterialTheme.colorScheme.tertiary,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }
    }
}
