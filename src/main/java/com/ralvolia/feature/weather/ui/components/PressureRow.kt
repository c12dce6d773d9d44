/*
 * Renders the pressure card: an icon and a title centred above the pressure reading in hPa.
 * PressureRow holds the hourly entry and serves directly as a card's composable content. Its icon
 * comes from buildCompressIcon and is kept in a file-level variable, so each invoke after the
 * first reuses the same ImageVector.
 */
package com.ralvolia.feature.weather.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.ralvolia.api.weather.model.OneCall

import weather.R

// Built on first use and reused afterwards.
private var cachedVectorIcon: ImageVector? = null

class PressureRow(val hourly: OneCall.Hourly?) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        // The cache is filled during the first composition, and later compositions skip rebuilding
        // the paths.
        val icon = cachedVectorIcon ?: buildCompressIcon().also { cachedVectorIcon = it }
        val value = hourly?.pressure
        // A null entry or a null pressure shows a dash, giving "- hPa". Otherwise toInt drops any
        // fractional part rather than rounding it.
        val text = if (value != null) value.toInt().toString() else "-"

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Icon(imageVector = icon, contentDescription = null)
                Text(
                    text = stringResource(R.string.feature_weather_pressure),
                    style = MaterialTheme.typography.titleSmall
                )
            }
            Text(
                text = "$text hPa",
                style = MaterialTheme.typography.headlineSmall
            )
        }
    }
}

/**
 * Builds a 24 by 24 icon of two arrows pointing at two horizontal bars. The viewport matches the
 * default size, so one path unit is one dp. The fill is black, but Icon applies its own tint by
 * default.
 */
private fun buildCompressIcon(): ImageVector {
    return ImageVector.Builder(
        name = "Filled.Compress",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        path(fill = SolidColor(Color(0xFF000000))) {
            // lower arrow
            moveTo(8f, 19f)
            horizontalLineToRelative(3f)
            verticalLineToRelative(3f)
            horizontalLineToRelative(2f)
            verticalLineToRelative(-3f)
            horizontalLineToRelative(3f)
            // The shaft reaches down to y 22, and these two lines meet at the tip (12, 15), so the
            // lower arrow points up at the bars.
            lineToRelative(-4f, -4f)
            lineToRelative(-4f, 4f)
            close()

            // upper arrow
            moveTo(16f, 4f)
            horizontalLineToRelative(-3f)
            lineTo(13f, 1f)
            horizontalLineToRelative(-2f)
            verticalLineToRelative(3f)
            lineTo(8f, 4f)
            // The tip lands at (12, 8), one unit above the upper bar, so this arrow points down.
            lineToRelative(4f, 4f)
            lineToRelative(4f, -4f)
            close()

            // upper bar
            moveTo(4f, 9f)
            // Traces the rectangle spanning x 4 to 20 and y 9 to 11. This leaves a one-unit gap
            // above the lower bar.
            verticalLineToRelative(2f)
            horizontalLineToRelative(16f)
            lineTo(20f, 9f)
            lineTo(4f, 9f)
            close()
        }
        path(fill = SolidColor(Color(0xFF000000))) {
            // lower bar
            moveTo(4f, 12f)
            // The lower bar spans x 4 to 20 and y 12 to 14.
            horizontalLineToRelative(16f)
            verticalLineToRelative(2f)
            horizontalLineTo(4f)
            close()
        }
    }.build()
}
