/*
 * Turns an article impression callback into an ArticleImpression event with article and position,
 * sent via sendEvent.
 */
package com.ralvolia.feature.search3.ui.screen

import com.ralvolia.feature.search3.ui.components.articles.Article

private class ArticleImpressionAction(private val viewModel: SearchScreenState) : (Article, Int) -> Unit {

    override fun invoke(article: Article, position: Int) = viewModel.sendEvent(ArticleImpression(article, position))
}
