/*
 * Builds the UV index card body as a lambda with a ColumnScope receiver, which the caller invokes
 * inside its own column. The lambda stacks a sun icon with a title, the raw UV value, and a
 * severity label derived from that same value.
 */
package com.ralvolia.feature.weather.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.WbSunny
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.ralvolia.api.weather.model.OneCall
import com.ralvolia.feature.weather.R

// Content of the UV index card
fun UvIndexCardContent(
    hourly: OneCall.Hourly?,
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Filled.WbSunny,
                contentDescription = null,
            )
            Text(
                text = stringResource(R.string.feature_weather_uv),
                style = MaterialTheme.typography.titleSmall,
            )
        }
        // The uvi value is shown through toString without any rounding or formatting.
        Text(
            text = hourly?.uvi.toString(),
            style = MaterialTheme.typography.headlineSmall,
        )
        // The severity label exists only when both hourly and its uvi are present; otherwise the
        // chain yields null and no label Text is emitted.
        hourly?.uvi?.toFloat()?.let {
            // Bands are checked top to bottom, so each upper bound also excludes the earlier
            // bands. For example, 6.3 fails 0..2 and <=5, then matches <=7 and becomes "High",
            // while 11 falls through to "Extremely High".
            when {
                it in 0f..2f -> "Low"
                it <= 5f -> "Moderate"
                it <= 7f -> "High"
                it <= 10 -> "Very high"
                else -> "Extremely High"
            }
        }?.let {
            // The severity labels are literal English strings, not string resources.
            Text(
                text = it,
                style = MaterialTheme.typography.labelLarge,
            )
        }
    }
}
