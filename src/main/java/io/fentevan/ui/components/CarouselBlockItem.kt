/*
 * Renders the article at a given list index as an ArticleCard whose click passes that article to
 * the callback.
 */
package io.fentevan.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.content.Article

class CarouselBlockItem(
    private val items: List<Article>,
    private val onArticleClick: (Article) -> Unit,
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or this throws.
        val article = items[index]
        ArticleCard(article, onClick = { onArticleClick(article) })
    }

}
