/*
 * Renders the main weather summary as a row of two evenly spaced columns. The left column shows
 * the current temperature with the day's high and low; the right shows the current condition text,
 * its icon and the feels-like temperature. All four temperatures are first turned into display
 * strings by the same conversion, so the layout only interpolates strings followed by a degree
 * sign.
 */
package com.ralvolia.feature.weather.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.ralvolia.api.weather.model.OneCall
import com.ralvolia.api.weather.model.Units
import com.ralvolia.feature.weather.R

import kotlin.math.roundToInt

import app.extensions.capitalize
import location.WeatherIconMapper

/**
 * Any missing section or field becomes "-" for a temperature or an empty description instead of
 * failing.
 */
@Composable
internal fun WeatherDetails(current: OneCall.Current?, daily: OneCall.Daily?, units: Units) {
    // When units is not IMPERIAL, the raw value is treated as Fahrenheit, converted to Celsius and
    // then rounded to the nearest whole degree. For example, 77 becomes (77 - 32) * 5 / 9 = 25,
    // and 50 becomes 10.
    val currentTemp = current?.temp?.let {
        // Imperial values stay in Fahrenheit and are only rounded.
        if (units == Units.IMPERIAL) return@let it.toDouble()
        //Convert to Celsius
        return@let (it.toDouble() - 32) * 5 / 9
    }?.roundToInt()?.toString() ?: "-"

    // This is the same conversion as currentTemp, applied to the day's maximum; the four copies
    // must be kept in step if the conversion changes.
    val maxTemp = daily?.temp?.max?.let {
        if (units == Units.IMPERIAL) return@let it.toDouble()
        //Convert to Celsius
        return@let (it.toDouble() - 32) * 5 / 9
    }?.roundToInt()?.toString() ?: "-"

    val minTemp = daily?.temp?.min?.let {
        if (units == Units.IMPERIAL) return@let it.toDouble()
        //Convert to Celsius
        return@let (it.toDouble() - 32) * 5 / 9
    }?.roundToInt()?.toString() ?: "-"

    val feelsLike = current?.feelsLike?.let {
        if (units == Units.IMPERIAL) return@let it.toDouble()
        //Convert to Celsius
        return@let (it.toDouble() - 32) * 5 / 9
    }?.roundToInt()?.toString() ?: "-"

    // SpaceEvenly gives the two columns equal gaps at both edges and between them.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 24.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.feature_weather_now),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.labelLarge,
            )

            // The fixed 86dp height matches the 86dp condition icon in the right column, so the
            // middle rows of both columns line up.
            Box(modifier = Modifier.height(86.dp)) {
                Text(
                    text = "$currentTemp°",
                    modifier = Modifier.align(Alignment.Center),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.displayLarge,
                )
            }

            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "${stringResource(R.string.feature_weather_high)}: $maxTemp°",
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.labelLarge,
                )
                // Dot separating the high and low temperatures
                Box(
                    modifier = Modifier
                        .size(4.dp)
                        .background(MaterialTheme.colorScheme.onSurface, CircleShape)
                        .align(Alignment.CenterVertically)
                )
                Text(
                    text = "${stringResource(R.string.feature_weather_low)}: $minTemp°",
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.labelLarge,
                )
            }
        }

        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only the first weather entry is used; its description is capitalized, and an empty
            // string stands in when there is none.
            Text(
                text = current?.weather?.firstOrNull()?.description?.capitalize() ?: "",
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.labelLarge,
            )

            // Color.Unspecified applies no tint, so the drawable chosen by WeatherIconMapper keeps
            // its own colors. The first entry's icon code is passed through as is, even when it is
            // null.
            Icon(
                painter = painterResource(id = WeatherIconMapper.getWeatherIcon(current?.weather?.firstOrNull()?.icon)),
                contentDescription = null,
                modifier = Modifier.size(86.dp),
                tint = Color.Unspecified,
            )

            // This uses the feelsLike string, which goes through the same unit conversion and
            // rounding as the other temperatures.
            Text(
                text = "${stringResource(R.string.feature_weather_feels_like)}: $feelsLike°",
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.labelLarge,
            )
        }
    }
}
