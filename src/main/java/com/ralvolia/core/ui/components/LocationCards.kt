/*
 * Holds a fixed list of six sample places with coordinates, and a composable card that shows a
 * title beside a weather icon and a forward arrow. Callers supply the icon drawable, the title and
 * the click action. The temperature text is a constant and is not derived from any place.
 */
package com.ralvolia.core.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.res.Drawables

object LocationCards {

    /**
     * Latitude comes before longitude in each entry, and the list keeps declaration order.
     */
    val places = listOf(
        PlaceItem("Cape Coral", 26.562900, -81.949500),
        PlaceItem("Fort Myers", 26.619332, -81.856375),
        PlaceItem("Lehigh Acres", 26.624327, -81.634404),
        PlaceItem("Bonita Springs", 26.345210, -81.775207),
        PlaceItem("Naples", 26.150911, -81.799810),
        PlaceItem("Miami", 25.789529, -80.187374)
    )

    @Composable
    fun LocationCard(
        @DrawableRes resId: Int,
        title: String,
        onClick: () -> Unit,
    ) {
        // Modifier order matters here: clickable comes before clip, so the touch feedback is not
        // cut to the rounded corners. The background follows clip, so it still shows 16dp rounding
        // even though RectangleShape is passed.
        Box(
            modifier = Modifier
                .fillMaxWidth(fraction = 1f)
                .clickable { onClick() }
                .clip(shape = RoundedCornerShape(16.dp))
                .background(color = MaterialTheme.colorScheme.surface, shape = RectangleShape)
                .padding(vertical = 4.dp),
        ) {
            // SpaceBetween pushes the title to the start and the icon group to the end of the
            // full-width row. Top alignment keeps the title at the top edge, while the inner row
            // centres its own children.
            Row(
                modifier = Modifier.fillMaxWidth(fraction = 1f).padding(horizontal = 16.dp, vertical = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = title, fontSize = 18.sp, fontWeight = FontWeight.Bold
                )
                Row(
                    modifier = Modifier.wrapContentWidth(),
                    horizontalArrangement = Arrangement.spacedBy(32.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Every card shows this same fixed temperature.
                    Text(
                        text = "72°", fontSize = 18.sp, fontWeight = FontWeight.Normal
                    )
                    // resId must name a drawable resource that painterResource can load, or
                    // composition fails.
                    Image(
                        painter = painterResource(resId),
                        contentDescription = "Weather Icon",
                        modifier = Modifier.size(30.dp)
                    )
                    Image(
                        painter = painterResource(Drawables.ic_baseline_arrow_right_24),
                        contentDescription = "Right Arrow",
                        modifier = Modifier.size(14.dp)
                    )
                }
            }
        }
    }
}
