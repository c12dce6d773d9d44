/*
 * Draws one sponsored post as a tappable card, in one of two layouts, and loads its picture with
 * Coil's AsyncImage. Both layouts use the scaled image URL and fall back to the full one when the
 * scaled one is empty. They drop the picture only when the full URL is empty. Headline and
 * description are clamped to a few lines with an ellipsis, so a long text cannot make the card
 * taller.
 */
package com.amplitude.android.utilities

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.ralvolia.core.search.data.model.SponsoredPost

/*
 * The old search's sponsored article rows, under the names the shrinker gave them: b draws a
 * large article (wide image above the headline), e a small one (headline beside a thumbnail).
 * Both write in contentColor and call onClick on a tap.
 */

@Composable
fun b(modifier: Modifier, post: SponsoredPost, contentColor: Color, onClick: () -> Unit) {
    // The caller's modifier comes first in the chain, so any padding it carries lies outside the
    // tap area.
    Column(modifier = modifier.fillMaxWidth().clickable(onClick = onClick)) {
        // The test is on image, not imageScaled, so a post with only a scaled URL shows no
        // picture.
        if (post.image.isNotEmpty()) {
            // The 16:9 box takes its height from the width, e.g. 360 dp wide gives 202.5 dp high.
            // Crop fills the box and trims the rest of the picture.
            AsyncImage(
                model = post.imageScaled.ifEmpty { post.image },
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f),
            )
            // The gap sits inside the branch, so without a picture the headline starts at the top
            // edge.
            Spacer(modifier = Modifier.height(8.dp))
        }
        Text(
            text = post.headline,
            color = contentColor,
            style = MaterialTheme.typography.titleMedium,
            maxLines = 3,
            overflow = TextOverflow.Ellipsis,
        )
        // The description is drawn at 70% of the text colour's alpha and is left out when empty.
        if (post.description.isNotEmpty()) {
            Text(
                text = post.description,
                color = contentColor.copy(alpha = 0.7f),
                style = MaterialTheme.typography.bodyMedium,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

@Composable
fun e(modifier: Modifier, post: SponsoredPost, contentColor: Color, onClick: () -> Unit) {
    Row(modifier = modifier.fillMaxWidth().clickable(onClick = onClick)) {
        // weight(1f) gives the headline all the width left after the 12 dp gap and the 72 dp
        // thumbnail.
        Text(
            text = post.headline,
            color = contentColor,
            style = MaterialTheme.typography.titleSmall,
            maxLines = 3,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.weight(1f),
        )
        if (post.image.isNotEmpty()) {
            // The gap is only added with the thumbnail, so a text-only row has no trailing space.
            Spacer(modifier = Modifier.width(12.dp))
            AsyncImage(
                model = post.imageScaled.ifEmpty { post.image },
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.size(72.dp),
            )
        }
    }
}
