/*
 * Draws the body of a weather card as stacked layers. An optional full-size background image sits
 * at the bottom. Above it, a padded layer holds a one-line title at the top left, a large one-line
 * description at the bottom left and a 40.dp icon at the bottom right. Because invoke is a
 * ColumnScope extension, it can only be called inside a Column-scoped content lambda.
 */
package com.ralvolia.news.core.ui.compose.local

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import resources.R

/** Card content with a title, a description and an icon over an optional background image. */
class WeatherCardContent(
    private val hideIcon: Boolean,
    private val title: String,
    private val description: String,
    private val iconResId: Int
) {
    @Composable
    fun ColumnScope.invoke() {
        // The outer Box stacks its children, so the image drawn first sits behind the text and
        // icon layer.
        Box(modifier = Modifier.fillMaxSize()) {
            // hideIcon controls only the background drawable. The iconResId icon further down is
            // drawn in every case.
            if (!hideIcon) {
                // ContentScale.Crop fills the whole card and trims the image's edges when the
                // aspect ratios differ. A null contentDescription leaves it out of accessibility.
                Image(
                    painter = painterResource(R.drawable.news_card_weather),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }
            // Int.toSp() on Density treats the number as pixels. The title therefore renders at 9
            // physical pixels at any screen density or font scale; at density 3 that is 3 dp.
            val density = LocalDensity.current
            Box(modifier = Modifier.fillMaxSize().padding(8.dp)) {
                // The title is cut to one line with an ellipsis. The description below is also one
                // line but sets no overflow, so it is clipped by Text's default.
                Text(
                    text = title,
                    modifier = Modifier.align(Alignment.TopStart),
                    color = MaterialTheme.colorScheme.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        fontSize = with(density) { 9.toSp() },
                        lineHeight = with(density) { 11.toSp() },
                    ),
                )
                // The description uses 22 pixels with a 24-pixel line height, by the same pixel
                // conversion as the title, and is anchored to the bottom left.
                Text(
                    text = description,
                    modifier = Modifier.align(Alignment.BottomStart),
                    color = MaterialTheme.colorScheme.onSurface,
                    maxLines = 1,
                    style = TextStyle(
                        fontSize = with(density) { 22.toSp() },
                        lineHeight = with(density) { 24.toSp() },
                    ),
                )

                // Color.Unspecified turns off tinting, so the drawable keeps its own colours. The
                // title also serves as the icon's accessibility label.
                Icon(
                    painter = painterResource(iconResId),
                    contentDescription = title,
                    modifier = Modifier.size(40.dp).align(Alignment.BottomEnd),
                    tint = Color.Unspecified,
                )
            }
        }
    }
}
