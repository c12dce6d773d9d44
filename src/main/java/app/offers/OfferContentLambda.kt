/*
 * Renders one piece of an offer's list entry, chosen by an integer slot: the app name as text, a
 * read-only star rating, or a square icon loaded with Coil. Each call emits only one of these
 * three pieces, so the caller composes it once per slot.
 */
package app.offers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.ralvolia.core.search.data.model.CpaOffer
import com.selletra.ratingbar.RatingBar
import com.selletra.ratingbar.model.GestureStrategy
import stars.R

/** Slots of an offer's list item: 0 is the title, 1 the rating, anything else the icon. */
@Composable
fun OfferContent(kind: Int, offer: CpaOffer) {
    when (kind) {
        0 -> {
            Column {
                // Names longer than two lines end in an ellipsis, so the headline never takes more
                // than two lines.
                Text(
                    text = offer.appName,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.titleSmall,
                )
            }
        }
        1 -> {
            // The empty trailing lambda together with GestureStrategy.None means touches are not
            // meant to change the value, so offer.rating is shown as it is.
            RatingBar(
                Modifier.height(20.dp),
                offer.rating,
                painterResource(R.drawable.ic_baseline_star_outline_24),
                painterResource(R.drawable.ic_baseline_star_24),
                Color(0xFFBDBDBD),
                Color(0xFFFFC107),
                16.dp,
                gestureStrategy = GestureStrategy.None,
            ) {}
        }
        else -> {
            // A width of 56 dp with aspect ratio 1 gives a 56 by 56 dp box, and the surfaceVariant
            // background fills the clipped shape until the image arrives, or stays if it never
            // does.
            val modifier = Modifier
                .width(56.dp)
                .aspectRatio(1f)
                .clip(MaterialTheme.shapes.small)
                .background(MaterialTheme.colorScheme.surfaceVariant)
            // The image is decoded at 192 by 192 pixels and cached in memory under offer.icon
            // itself, so rows showing the same icon share one cache entry; crossfade fades it in
            // once loaded.
            val model = ImageRequest.Builder(LocalContext.current)
                .data(offer.icon)
                .size(192, 192)
                .crossfade(true)
                .memoryCacheKey(offer.icon)
                .build()
            // With a null contentDescription, accessibility services skip the icon and leave the
            // app name in the headline slot as the readable text.
            AsyncImage(
                model = model,
                contentDescription = null,
                modifier = modifier,
            )
        }
    }
}
