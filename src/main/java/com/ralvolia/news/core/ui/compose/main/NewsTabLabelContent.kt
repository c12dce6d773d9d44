/*
 * Draws a tab label: an optional 16dp icon, then the tab's label on one line, centered vertically
 * in a row.
 */
package com.ralvolia.news.core.ui.compose.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

fun NewsTabLabelContent(
    icon: ImageBitmap?,
    tab: NewsTab,
    color: Color,
): @Composable () -> Unit = {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // With no icon the spacer is skipped too, so the text starts at the row's edge.
        if (icon != null) {
            Image(
                bitmap = icon,
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )
            Spacer(modifier = Modifier.width(6.dp))
        }
        // color applies only to the text.
        Text(
            text = tab.label,
            color = color,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleSmall,
        )
    }
}
