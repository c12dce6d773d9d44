/*
 * Renders a wind tile in a column scope: an icon and a localized title, then the caller's speed
 * and unit on one line, then a compass label taken from the hourly entry's wind bearing. The
 * bearing is placed on eight localized abbreviations by splitting the circle into equal sectors
 * and rounding to the nearest one.
 */
package com.ralvolia.feature.weather.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Air
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralvolia.api.weather.model.OneCall
import resources.R

@Composable
fun ColumnScope.WindContent(
    windSpeed: Int,
    windUnit: String,
    currenttemp: OneCall.Hourly?
) {
    Column(
        modifier = Modifier.Companion.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Companion.CenterVertically),
        horizontalAlignment = Alignment.Companion.CenterHorizontally
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Companion.CenterVertically
        ) {
            Icon(Icons.Filled.Air, contentDescription = null)
            Text(
                text = stringResource(R.string.feature_weather_wind),
                style = MaterialTheme.typography.titleSmall
            )
        }
        Text(
            text = buildString {
                // Speed and unit are shown exactly as passed, so 12 and "km/h" give "12 km/h". No
                // unit conversion happens here.
                append(windSpeed)
                append(" ")
                append(windUnit)
            },
            style = MaterialTheme.typography.headlineSmall
        )
        val context = LocalContext.current
        // Order matters: the entries run clockwise from north, so a list position times the sector
        // width gives that direction's centre bearing.
        val directionsList = listOf(
            context.getString(R.string.feature_weather_north_abbrev),
            context.getString(R.string.feature_weather_northeast_abbrev),
            context.getString(R.string.feature_weather_east_abbrev),
            context.getString(R.string.feature_weather_southeast_abbrev),
            context.getString(R.string.feature_weather_south_abbrev),
            context.getString(R.string.feature_weather_southwest_abbrev),
            context.getString(R.string.feature_weather_west_abbrev),
            context.getString(R.string.feature_weather_northwest_abbrev)
        )

        // A missing entry or a missing bearing counts as 0 degrees, so the wind is labelled north.
        val value: Double = currenttemp?.windDeg ?: 0.toDouble()
        // With eight entries, each sector spans 45 degrees.
        val degreesPerSector: Int = 360 / directionsList.size
        val degreesPerDirection = degreesPerSector
        // Round to the nearest compass sector
        val index = (value / degreesPerDirection + 0.5)
        Text(
            text = try {
                // The modulo wraps bearings near 360 back to north. For example, 350 gives
                // 350/45+0.5 = 8.28, then mod 8 = 0.28, truncated to index 0. A bearing of 100
                // gives 2.72, index 2, east. A bearing at or below -67.5 gives a negative index,
                // which throws and shows "-".
                directionsList[(index % directionsList.size).toInt()]
            } catch (e: Exception) {
                "-"
            },
            style = MaterialTheme.typography.labelLarge
        )
    }
}
