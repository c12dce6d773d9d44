/*
 * Builds the scrollable summary screen: current conditions, an ad banner, a short hourly preview
 * and a short daily preview, stacked in one Column. Both previews call the same onViewMore with
 * the loaded oneCall and units. The first argument tells the receiver which section was tapped: 0
 * for hourly, 1 for daily.
 */
package com.ralvolia.feature.weather.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralvolia.api.weather.model.OneCall
import com.ralvolia.api.weather.model.Units
import com.ralvolia.feature.weather.R

@Composable
fun ViewMoreContent(
    oneCall: OneCall,
    units: Units,
    onViewMore: (Int, OneCall, Units) -> Unit
) {
    // A plain Column with verticalScroll composes every section at once, which fits this small,
    // fixed set of children.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Current conditions together with today's daily entry
        WeatherDetails(oneCall.current, oneCall.daily.firstOrNull(), units)

        // Ad banner
        BannerAd(
            Modifier,
            stringResource(id = R.string.admob_banner),
            stringResource(id = R.string.feature_weather_activity_title),
            null,
            null
        )

        // Hourly forecast section
        Text(
            text = stringResource(id = R.string.feature_weather_hourly_forecast),
            modifier = Modifier.padding(top = 16.dp),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleLarge
        )
        // Skips the first hourly entry and keeps the next seven, for example indices 1 through 7
        // of a 48-hour list. Shorter lists simply give fewer cards.
        val hourly = oneCall.hourly.drop(1).take(7)
        HourlyList(hourly, units, onButtonClick = {
            onViewMore(0, oneCall, units)
        })

        // Daily forecast section
        Text(
            text = stringResource(id = R.string.feature_weather_daily_forecast),
            modifier = Modifier.padding(top = 16.dp),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleLarge
        )
        // Uses the same pattern for days: it skips index 0, which WeatherDetails already shows as
        // today, and keeps at most four following days.
        val daily = oneCall.daily.drop(1).take(4)
        WeatherDailyList(daily, units) {
            onViewMore(1, oneCall, units)
        }

        // Leaves space below the last section when the screen is scrolled to the end.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
