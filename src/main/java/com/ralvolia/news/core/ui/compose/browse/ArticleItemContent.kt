/*
 * Builds an item renderer that ignores the list index and draws each article as an ArticleCard
 * using the given callbacks.
 */
package com.ralvolia.news.core.ui.compose.browse

import androidx.compose.runtime.Composable
import io.fentevan.ui.components.article.ArticleCallbacks
import io.fentevan.ui.components.article.ArticleCard
import app.article.model.Article

fun ArticleItemContent(
    actions: ArticleCallbacks,
): @Composable (Int, Article) -> Unit =
    { _, article ->
        ArticleCard(article, actions, null, false)
    }
