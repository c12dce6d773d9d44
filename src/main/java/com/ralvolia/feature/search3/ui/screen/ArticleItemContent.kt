/*
 * Renders one article row inside a lazy list, with i choosing between two layouts. Both branches
 * remember an ArticleClickHandler built from uid and article and an ArticleItemAction built from
 * application, article and cardinalities, each tagged 0 or 1 to match the branch. Each branch then
 * wraps a fresh Modifier through KoinContainer.articleClickable with the article's blockId and
 * index, and passes the results to ArticleItem.
 */
package com.ralvolia.feature.search3.ui.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.F2_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.d_2
import colors.ArticleColorScheme
import com.ralvolia.feature.search3.ui.components.articles.ApiArticleItem
import com.ralvolia.feature.search3.ui.components.articles.Article
import com.ralvolia.feature.search3.ui.components.articles.ArticleItem
import theme.ThemeToken
import app.input.KoinContainer

class ArticleItemContent(
    private val article: ApiArticleItem,
    val index: ArticleColorScheme,
    val uid: (article: ApiArticleItem, position: Int) -> Unit,
    private val variant: Int,
    private val application: (article: Article, index: Int) -> Unit,
    private val cardinalities: Int,
    val i: Int,
) {
    /**
     * As an extension on LazyItemScope, this can be called only with a lazy list item scope as
     * receiver.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        val blockId = article.blockId
        // Only i == 0 gets an explicit background colour; every other value, negative ones
        // included, takes the else branch.
        when (i) {
            0 -> {
                // remember is keyed on uid and article, so the handler is rebuilt only when one of
                // them changes, not on every recomposition.
                val onClick = remember(uid, article) {
                    ArticleClickHandler(uid, article, 0)
                }
                val baseModifier = KoinContainer.articleClickable(Modifier, blockId, index, onClick)
                // Variant 2 picks F2_2.b(ThemeToken.HighlightedItem); any other variant uses
                // d_2.a.
                val bgColor = if (variant == 2) F2_2.b(ThemeToken.HighlightedItem) else d_2.a
                // Keyed on application, article and cardinalities, so a change in any of the three
                // builds a new action object.
                val height = remember(application, article, cardinalities) {
                    ArticleItemAction(application, article, cardinalities, 0)
                }
                ArticleItem(article, baseModifier, bgColor, variant == 2, height)
            }
            else -> {
                val onClick = remember(uid, article) {
                    ArticleClickHandler(uid, article, 1)
                }
                val baseModifier = KoinContainer.articleClickable(Modifier, blockId, index, onClick)
                val height = remember(application, article, cardinalities) {
                    ArticleItemAction(application, article, cardinalities, 1)
                }
                // This call passes no background colour, so ArticleItem falls back to its own
                // value for that parameter.
                ArticleItem(
                    article = article,
                    modifier = baseModifier,
                    showShareIcon = variant == 2,
                    onClick = height,
                )
            }
        }
    }
}
