/*
 * Builds the lambda a pager calls for each page with its article and index, and hands each article
 * to ArticleComposables with a full-width modifier that tracks impressions.
 */
package com.ralvolia.feature.search3.ui.components.articles

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import impression.ImpressionTracker
import tracking.trackImpression

/**
 * Impressions are keyed by the article's uid. A null onFavoriteClick stays null, which gives
 * ArticleComposables no favorite handler; otherwise the article and index are captured into a
 * callback that takes no arguments.
 */
internal fun ArticlePageContent(
    impressionTracker: ImpressionTracker,
    onArticleClick: (Article, Int) -> Unit,
    onFavoriteClick: ((Article, Int) -> Unit)?,
): @Composable PagerScope.(Article, Int) -> Unit = { article, index ->

    val modifier = Modifier
        .fillMaxWidth()
        .trackImpression(article.uid, impressionTracker) { onArticleClick(article, index) }
    ArticleComposables(
        article = article,
        modifier = modifier,
        onFavoriteClick = onFavoriteClick?.let { { it(article, index) } },
    )
}
