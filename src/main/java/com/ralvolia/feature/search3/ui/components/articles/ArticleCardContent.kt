/*
 * Renders the body of an article card inside a column in one of two layouts picked by compact: a
 * row with a small thumbnail beside the text, or a stack with a full-width image above it. Both
 * show a 16:9 preview loaded through Coil, a two-line title, and a footer of favicon, subtitle and
 * caller-supplied trailing content. isLoading feeds only the placeholder modifier on the title,
 * favicon and subtitle. The preview images ignore it and show the placeholder color behind
 * themselves until they draw.
 */
package com.ralvolia.feature.search3.ui.components.articles

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.ralvolia.feature.search3.R
import com.ralvolia.feature.search3.ui.modifier.placeholder.PlaceholderDefaults
import com.ralvolia.feature.search3.ui.modifier.placeholder.color
import com.ralvolia.feature.search3.ui.modifier.placeholder.placeholder
import painter.forwardingPainter

/**
 * Declared on ColumnScope, so it can only be called from inside a Column. trailingContent is
 * called once, inside the footer row of whichever branch runs.
 */
@Composable
internal fun ColumnScope.ArticleCardContent(
    imageUrl: String,
    isLoading: Boolean,
    title: String,
    faviconUrl: String,
    subtitle: String,
    trailingContent: @Composable () -> Unit,
    compact: Boolean,
) {
    // Both branches request the image with the same size and memory cache key, so a bitmap cached
    // under imageUrl can serve either layout.
    if (compact) {
        // Thumbnail on the left, title and source on the right
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box {
                // Decodes at 560 by 315 pixels, the same 16:9 ratio as the box, whatever the
                // displayed width. The view is 120 dp wide and so 67.5 dp tall. Because clip comes
                // before background, the placeholder color is also cut to the small shape. Crop
                // fills the box, so that color shows only while nothing is drawn over it.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(imageUrl)
                        .size(560, 315)
                        .crossfade(true)
                        .memoryCacheKey(imageUrl)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .width(120.dp)
                        .aspectRatio(16f / 9f)
                        .clip(MaterialTheme.shapes.small)
                        .background(PlaceholderDefaults.color(), RectangleShape),
                    contentScale = ContentScale.Crop,
                )
            }
            // Fills what the row has left. On a 360 dp card, removing the 24 dp of padding, the
            // 120 dp thumbnail and the 12 dp gap leaves 204 dp for the text.
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // minLines and maxLines are both 2, which fixes the title at two lines. A short
                // title still reserves that height, and a long one ends in an ellipsis.
                Text(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .placeholder(isLoading),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    minLines = 2,
                    style = MaterialTheme.typography.titleMedium,
                )

                // Footer (Favicon + Domain)
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The favicon is a 16 dp circle over a 70% white backing that shows through
                    // transparent icons. While Coil loads it, the language drawable is drawn,
                    // tinted with the current content color at 70% alpha. The placeholder modifier
                    // gets CircleShape to match the clip.
                    AsyncImage(
                        model = faviconUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .size(16.dp)
                            .clip(CircleShape)
                            .background(Color.White.copy(alpha = 0.7f), RectangleShape)
                            .placeholder(isLoading, CircleShape),
                        placeholder = forwardingPainter(
                            painterResource(R.drawable.ic_baseline_language_24),
                            ColorFilter.tint(LocalContentColor.current.copy(alpha = 0.7f)),
                        ),
                    )
                    // Sets bodySmall at 11 sp as the style for the subtitle and for anything in
                    // trailingContent that reads LocalTextStyle. Its color is the content color
                    // from outside this provider at 70% alpha.
                    CompositionLocalProvider(
                        LocalTextStyle provides MaterialTheme.typography.bodySmall.copy(
                            color = LocalContentColor.current.copy(alpha = 0.7f),
                            fontSize = 11.sp,
                        )
                    ) {
                        // weight(1f) makes the row measure the favicon and trailingContent first.
                        // The trailing content keeps its own width at the row end, and the
                        // subtitle takes the rest, cut to one line.
                        Text(
                            text = subtitle,
                            modifier = Modifier
                                .weight(1f)
                                .placeholder(isLoading),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                        trailingContent()
                    }
                }
            }
        }
    } else {
        // Main Column for the Card
        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {

            // 1. Caption/Preview Image
            Box {
                // Has no padding or clip, so the height follows the card width: a 360 dp card
                // gives a 202.5 dp tall image.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(imageUrl)
                        .size(560, 315)
                        .crossfade(true)
                        .memoryCacheKey(imageUrl)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth() // Fill the card width
                        .aspectRatio(16f / 9f)
                        .background(PlaceholderDefaults.color(), RectangleShape),
                    contentScale = ContentScale.Crop,
                )
            }
            // Padding sits only on this text column, so the image runs edge to edge while the
            // title and footer keep a 12 dp inset.
            Column(
                modifier = Modifier
                    .padding(12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // 2. Title
                Text(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .placeholder(isLoading),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    minLines = 2,
                    style = MaterialTheme.typography.titleMedium,
                )

                // 3. Footer (Favicon + Domain)
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Same favicon, text style and subtitle setup as the compact footer. Change
                    // both so the layouts stay matched.
                    AsyncImage(
                        model = faviconUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .size(16.dp)
                            .clip(CircleShape)
                            .background(Color.White.copy(alpha = 0.7f), RectangleShape)
                            .placeholder(isLoading, CircleShape),
                        placeholder = forwardingPainter(
                            painterResource(R.drawable.ic_baseline_language_24),
                            ColorFilter.tint(LocalContentColor.current.copy(alpha = 0.7f)),
                        ),
                    )
                    CompositionLocalProvider(
                        LocalTextStyle provides MaterialTheme.typography.bodySmall.copy(
                            color = LocalContentColor.current.copy(alpha = 0.7f),
                            fontSize = 11.sp,
                        )
                    ) {
                        Text(
                            text = subtitle,
                            modifier = Modifier
                                .weight(1f)
                                .placeholder(isLoading),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                        trailingContent()
                    }
                }
            }
        }
    }
}
