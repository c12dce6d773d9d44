/*
 * Draws the inside of a chip as a padded row holding an optional 24 dp round icon and a bold
 * single-line label. The icon's runtime type picks how it is drawn, and a non-null tint becomes a
 * color filter on every icon kind.
 */
package com.ralvolia.feature.search3.ui.components.misc

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * Content of a chip card: an optional round icon followed by a single-line label.
 */
class ChipContent(
    val icon: Any?,
    val onClick: () -> Unit,
    val tint: Color?,
    val label: String
) {
    /**
     * Declared on ColumnScope, so it can only be called inside a column-like scope such as a
     * card's content; the body itself uses nothing from that scope.
     */
    @Composable
    fun ColumnScope.Content() {
        // The padding arguments are horizontal then vertical, so 12 dp on the sides and 8 dp on
        // top and bottom.
        Row(
            modifier = Modifier.padding(12.dp, 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null icon leaves the label as the only child, so it starts right at the padding.
            if (icon != null) {
                // onClick is not run on composition; taps on the chip go to the enclosing card.
                // ImageVector and Painter are drawn directly. Any other value is passed to Coil as
                // request data.
                when (icon) {
                    is ImageVector -> {
                        Image(
                            imageVector = icon,
                            contentDescription = null,
                            modifier = Modifier.size(24.dp).clip(CircleShape),
                            colorFilter = tint?.let { ColorFilter.tint(it) }
                        )
                    }
                    is Painter -> {
                        Image(
                            painter = icon,
                            contentDescription = null,
                            modifier = Modifier.size(24.dp).clip(CircleShape),
                            colorFilter = tint?.let { ColorFilter.tint(it) }
                        )
                    }
                    else -> {
                        // Coil accepts request data of types such as a URL string, Uri or File and
                        // resolves it when loading.
                        val request = ImageRequest.Builder(LocalContext.current).apply {
                            data(icon)
                            // Asks for a fixed 128 by 128 pixel target rather than one derived
                            // from the 24 dp slot, so the decoded size does not vary with screen
                            // density.
                            size(128, 128)
                            crossfade(true)
                            // Icons with equal toString() share one memory cache entry, and data
                            // whose toString() differs between equal instances misses the cache.
                            memoryCacheKey(icon.toString())
                        }.build()
                        AsyncImage(
                            model = request,
                            contentDescription = null,
                            modifier = Modifier.size(24.dp).clip(CircleShape),
                            colorFilter = tint?.let { ColorFilter.tint(it) }
                        )
                    }
                }
            }
            // The label has no weight, so a long label takes the remaining width and ends in an
            // ellipsis instead of wrapping.
            Text(
                label,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}
