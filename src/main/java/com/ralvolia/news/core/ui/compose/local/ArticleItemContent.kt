/*
 * Chooses which article composable to draw for one list entry, from the integer variant fixed at
 * construction and the entry's index. The article and the callbacks are passed unchanged to
 * whichever component is chosen.
 */
package com.ralvolia.news.core.ui.compose.local

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.fentevan.ui.components.article.ArticleCallbacks
import io.fentevan.ui.components.article.ArticleClickableCard
import io.fentevan.ui.components.article.ArticleNewsTile
import io.fentevan.ui.components.article.ArticleRow
import app.article.model.Article

/** Item content that picks the article card variant for a list position. */
class ArticleItemContent(
    private val variant: Int,
    private val options: ArticleCallbacks,
) {
    @Composable
    operator fun invoke(index: Int, article: Article) {
        // Variants 0 and 1, and any value outside 0 to 3, all render ArticleClickableCard. Only 2
        // and 3 pick a different layout.
        when (variant) {
            0 -> ArticleClickableCard(
                article,
                options,
            )

            1 -> ArticleClickableCard(
                article,
                options,
            )

            2 -> {
                // Null and empty imageUrl both count as no image, so such articles always get the
                // compact row whatever their index.
                val hasImage = !article.imageUrl.isNullOrEmpty()
                // With an image, indices 6, 9, 12 and so on get a news tile. Every other index
                // gets the clickable card; index 3 does too, because it fails the index > 3 test.
                if (!hasImage) {
                    ArticleRow(article, options, null, false)
                } else if (index > 3 && index % 3 == 0) {
                    ArticleNewsTile(
                        article,
                        options,
                        Modifier,
                        false,
                    )
                } else {
                    ArticleClickableCard(
                        article,
                        options,
                    )
                }
            }

            // Variant 3 shows every article as a tile, with no image check.
            3 -> ArticleNewsTile(
                article,
                options,
                Modifier,
                false,
            )

            else -> {
                ArticleClickableCard(
                    article,
                    options,
                )
            }
        }
    }
}
