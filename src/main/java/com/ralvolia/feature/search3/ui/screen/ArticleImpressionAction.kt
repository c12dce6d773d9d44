package com.ralvolia.feature.search3.ui.screen

import com.ralvolia.feature.search3.ui.components.articles.IArticle

private class ArticleImpressionAction(private val viewModel: SearchScreenState) : (IArticle, Int) -> Unit {

    /**
     * Sends an impression event that carries the article and its list position.
     */
    override fun invoke(article: IArticle, position: Int) = viewModel.sendEvent(ArticleImpression(article, position))
}
