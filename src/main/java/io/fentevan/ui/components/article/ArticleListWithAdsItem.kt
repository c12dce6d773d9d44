package io.fentevan.ui.components.article

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.article.model.Article

/**
 * Single item renderer for mixed article and ads list.
 * Handles article display, dividers, and info card placement.
 */
internal class ArticleListWithAdsItem(
    private val items: List<Article>,
    private val articleContent: @Composable (Int, Article) -> Unit,
    private val infoCardContent: @Composable (() -> Unit)?,
    private val infoCardAtPosition: Int
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Index must be within items, or the lookup throws; with only an else branch, every item
        // renders as an article.
        when (val item = items[index]) {
            else -> {
                // Regular article card
                articleContent.invoke(index, item)
                // Add divider after each article
                HorizontalDivider(
                    thickness = 1.dp,
                    color = MaterialTheme.colorScheme.outlineVariant
                )

                // Add info card after the specified position
                if (infoCardContent != null && index == infoCardAtPosition - 1) {
                    // Index is zero-based, so infoCardAtPosition 3 shows the card after the third
                    // article's divider; 0 or a value past the list end never shows it.
                    infoCardContent.invoke()
                }
            }
        }
    }
}
