/*
 * Renders one article card from a fixed snapshot of an article, its action callbacks, a bookmark
 * flag and a Context used to build the image request. Calling the instance lays out a padded
 * column with the header, then a row of optional thumbnail and title, then the action buttons. The
 * bookmark flag is only read and passed on to the actions row, so a changed state needs a new
 * instance.
 */
package io.fentevan.ui.components.article

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import app.article.model.Article

/**
 * Main content layout for article cards.
 * Composes header, image/title row, and action buttons.
 */
internal class ArticleCardContent(
    private val article: Article,
    private val callbacks: ArticleCallbacks,
    private val isBookmarked: Boolean,
    private val context: Context
) {
    /**
     * The object is called like a function from a column scope, and everything it shows comes from
     * the constructor values.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // A 16 dp inner padding and 16 dp gaps separate the header, the image/title row and the
        // actions. The title's weight lets it take whatever width the thumbnail leaves, or the
        // full width when no image is shown.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Header row
            ArticleHeader(article = article)

            // Image and title row
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Article thumbnail image with 4:3 aspect ratio
                if (!article.imageUrl.isNullOrEmpty()) {
                    // Coil loads the image at a 128-pixel target size, Crop fills the fixed box,
                    // and the clip rounds its corners. The null description marks the image as
                    // decorative for accessibility.
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(article.imageUrl)
                            .size(128)
                            .build(),
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .size(width = 120.dp, height = 90.dp)
                            .clip(RoundedCornerShape(4.dp))
                    )
                }

                // Article title
                Text(
                    text = article.getTrimmedTitle(),
                    fontFamily = titleStyle,
                    fontSize = 16.sp,
                    color = MaterialTheme.colorScheme.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 5,
                    modifier = Modifier.weight(1f)
                )
            }

            // Action buttons
            ArticleActionsRow(
                article = article,
                callbacks = callbacks,
                isBookmarked = isBookmarked
            )
        }
    }
}
