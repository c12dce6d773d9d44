/*
 * Lays the hourly entries out as a horizontally scrolling row, with an optional action button
 * pinned to the box's end. The caller's scroll state drives the row and is also handed to the edge
 * drawer that paints over it. The row's end padding equals the edge width, so the last hour can
 * scroll clear of the button.
 */
package com.ralvolia.feature.weather.ui.components

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import com.ralvolia.api.weather.model.OneCall
import com.ralvolia.api.weather.model.Units

@Composable
internal fun ColumnScope.HourlyListCardContent(
        scrollState: ScrollState,
        onButtonClick: (() -> Unit)?,
        hourlyList: List<OneCall.Hourly>,
        unit: Units
) {
    Box(modifier = Modifier.fillMaxWidth()) {
        // The same width is drawn over by the edge drawer and kept free at the end of the row
        val edgeWidth = 70.dp
        Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(scrollState)
                    .graphicsLayer(alpha = 0.99f)
                    .drawWithContent(WeatherAnimationLambda(scrollState, edgeWidth.value))
                    .padding(start = 8.dp, end = edgeWidth),

                verticalAlignment = Alignment.CenterVertically
                ) {
                // Every entry is composed at once, because the Row is not lazy.
                for (item in hourlyList) {
                HourlyItem(item, unit)
            }
        }
        // When there is no callback, no button is shown, but the row still keeps its 70 dp end
        // padding.
        if (onButtonClick != null) {
                FilledIconButton(
                        onClick = onButtonClick,
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .width(48.dp)
                            .height(84.dp)
                            .align(Alignment.CenterEnd),
                        shape = RoundedCornerShape(12.dp),
                        colors = IconButtonDefaults.iconButtonColors(
                                containerColor = MaterialTheme.colorScheme.primary,
                                contentColor = MaterialTheme.colorScheme.onPrimary
                        ),
                        content = { ViewMoreLambdaHolder.viewMoreComposable.invoke(currentComposer, 0) }
                        )
            }
    }
}
