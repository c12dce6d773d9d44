package com.ralvolia.feature.search3.ui.screen

import com.ralvolia.feature.search3.ui.components.articles.IArticle

private class ArticleClickAction(private val viewModel: SearchScreenState) : (IArticle, Int) -> Unit {

    /**
     * Forwards each click as an event with the article and its position.
     */
    override fun invoke(article: IArticle, position: Int) = viewModel.sendEvent(ArticleClick(article, position))
}
