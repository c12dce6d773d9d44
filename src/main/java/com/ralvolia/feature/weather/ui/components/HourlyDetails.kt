/*
 * Lays out four equal square cards in two rows for one hourly forecast entry. The wind figure and
 * its unit label are computed once up front. The possibly-null entry goes to each card's content,
 * so a missing entry reaches the cards as null rather than stopping the layout.
 */
package com.ralvolia.feature.weather.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.ralvolia.api.weather.model.OneCall
import com.ralvolia.api.weather.model.Units

import weather.R

import kotlin.math.roundToInt

@Composable
fun HourlyDetails(
    hourly: OneCall.Hourly?,
    units: Units
) {
    // METRIC divides the raw speed by 2.237 before rounding, so 10 becomes 4.47 and shows 4. Every
    // other unit rounds the raw speed. A null entry or a null speed shows 0.
    val windSpeedValue = hourly?.windSpeed?.let { speed ->
        if (units == Units.METRIC) {
            (speed / 2.237).roundToInt()
        } else {
            speed.roundToInt()
        }
    } ?: 0

    // Only IMPERIAL gets the feature_weather_mph string; METRIC and any other unit get
    // feature_weather_ms.
    val windUnit = if (units == Units.IMPERIAL) {
        stringResource(R.string.feature_weather_mph)
    } else {
        stringResource(R.string.feature_weather_ms)
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(1f),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            // An equal weight of 0.5 gives each card half the row, and aspectRatio(1f) makes its
            // height match, so all four cards are squares of the same size.
            Card(
                modifier = Modifier.weight(0.5f).aspectRatio(1f),
                content = UvIndexCardContent(hourly)
            )

            Card(
                modifier = Modifier.weight(0.5f).aspectRatio(1f),
                content = { WindContent(windSpeedValue, windUnit, hourly) },
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(1f),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            Card(
                modifier = Modifier.weight(0.5f).aspectRatio(1f),
                content = { HumidityContent(hourly) }
            )

            // PressureRow is itself a composable function of ColumnScope, so a new one is built on
            // each composition and called with the card's column scope.
            Card(
                modifier = Modifier.weight(0.5f).aspectRatio(1f),
                content = { PressureRow(hourly).invoke(this) }
            )
        }
    }
}
