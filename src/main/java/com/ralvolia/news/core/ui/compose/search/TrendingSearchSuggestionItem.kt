/*
 * Lays out one trending row from three slots: the rank, a text column and an optional picture
 * loaded through Coil's AsyncImage. The subtitle and the picture each appear only when their field
 * is non-null, so a row can hold just the rank and the query.
 */
package com.ralvolia.news.core.ui.compose.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * A trending search row: its rank, the search with its approximate traffic below, and its picture
 * when there is one. A tap anywhere on the row calls [onClick].
 */
@Composable
fun TrendingSearchSuggestionItem(suggestion: TrendingSearchSuggestion, onClick: () -> Unit) {
    // clickable is applied before padding, so taps on the padded edges count too.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The rank is printed with toString, in the primary color.
        Text(
            text = suggestion.rank.toString(),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium,
            color = MaterialTheme.colorScheme.primary,
        )
        // weight(1f) lets the text take the width between the rank and the picture, so a long
        // query is cut with an ellipsis instead of pushing the picture out.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = suggestion.query,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodyLarge,
            )
            // With a null subtitle the column holds only the query.
            suggestion.subtitle?.let {
                Text(
                    text = it,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
        suggestion.imageUrl?.let {
            // The image is cropped to a 40dp square with 8dp corners. clip comes before
            // background, so the surfaceVariant fill behind the image is rounded as well and shows
            // wherever the image has not been drawn.
            AsyncImage(
                model = it,
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(MaterialTheme.colorScheme.surfaceVariant),
                contentScale = ContentScale.Crop,
            )
        }
    }
}
