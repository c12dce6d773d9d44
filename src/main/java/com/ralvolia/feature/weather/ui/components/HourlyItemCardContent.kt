/*
 * Draws a single forecast hour as a centred column of temperature, icon and hour label. A null
 * hour falls back to a placeholder in every slot. As a ColumnScope extension, it can only be
 * called from inside a Column-scoped content lambda such as a Card's.
 */
package com.ralvolia.feature.weather.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
internal fun ColumnScope.HourlyItemCardContent(
    hourly: OneCall.Hourly?,
    unit: Units
) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Non-IMPERIAL units convert with (value − 32) × 5 / 9, so 77 becomes 25. The degree
            // sign is added inside this branch, so a null hour or temperature shows just "-" with
            // no degree sign.
            val temp = hourly?.temp?.let {
                val value = it.toDouble()
                val converted = when (unit) {
                    Units.IMPERIAL -> value
                    else -> (value - 32) * 5 / 9.0
                }
                "${converted.roundToInt()}°"
            } ?: "-"
            Text(
                text = temp,
                style = MaterialTheme.typography.bodyMedium
            )

            // A null hour or an empty weather list passes null to the mapper. Whatever the mapper
            // returns must be a resource id that painterResource can load.
            val iconRes = WeatherIconMapper.iconFor(hourly?.weather?.firstOrNull()?.icon)
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = Color.Unspecified // Giữ màu gốc của icon
            )

            // No hour or no timestamp leaves the label empty.
            val timeText = hourly?.dt?.let { CommonUtils.formatHourOfDay(it) } ?: ""
            Text(
                text = timeText,
                style = MaterialTheme.typography.bodySmall
            )
        }
}
