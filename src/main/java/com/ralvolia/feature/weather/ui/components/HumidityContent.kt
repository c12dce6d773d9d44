/*
 * Renders a humidity tile in a column scope: a water-drop icon beside a localized title, with the
 * humidity of the given hourly entry shown below it as a percentage.
 */
package com.ralvolia.feature.weather.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.WaterDrop
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralvolia.api.weather.model.OneCall
import resources.R

@Composable
fun ColumnScope.HumidityContent(
    currenttemp: OneCall.Hourly?
) {

    // Fills the space the parent gives and centres the title row and the reading vertically, with
    // 4dp between them.
    Column(
        modifier = Modifier.Companion.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Companion.CenterVertically),
        horizontalAlignment = Alignment.Companion.CenterHorizontally
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Companion.CenterVertically
        ) {
            // The null content description keeps the icon out of accessibility announcements,
            // since the title text next to it names the tile.
            Icon(Icons.Filled.WaterDrop, contentDescription = null)
            Text(
                text = stringResource(R.string.feature_weather_humidity),
                style = MaterialTheme.typography.titleSmall
            )
        }
        // A null entry or a null humidity falls back to a dash, which shows as "-%". Otherwise the
        // value passes through toInt, so 63 shows as "63%".
        Text(
            text = "${currenttemp?.humidity?.toInt() ?: "-"}%",
            style = MaterialTheme.typography.headlineSmall
        )
    }
}
