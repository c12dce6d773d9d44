package com.ralvolia.feature.search3.ui.components.articles

import com.ralvolia.feature.search3.ui.screen.ArticleCtaClick
import com.ralvolia.feature.search3.ui.screen.SearchScreenState

// The call to action always refers to the first article of the group
fun ArticleCtaAction(articles: List<Article>, screen: SearchScreenState): () -> Unit =
    {
        val article = articles.first()
        screen.sendEvent(ArticleCtaClick(article))
    }
