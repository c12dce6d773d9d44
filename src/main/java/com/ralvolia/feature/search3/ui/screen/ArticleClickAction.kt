/*
 * Turns an article click callback into an ArticleClick event with article and position, sent via
 * sendEvent.
 */
package com.ralvolia.feature.search3.ui.screen

import com.ralvolia.feature.search3.ui.components.articles.Article

private class ArticleClickAction(private val viewModel: SearchScreenState) : (Article, Int) -> Unit {

    override fun invoke(article: Article, position: Int) = viewModel.sendEvent(ArticleClick(article, position))
}
