package com.ralvolia.feature.search3.ui.components.articles

import com.ralvolia.feature.search3.ui.screen.ArticleCtaClick
import com.ralvolia.feature.search3.ui.screen.ArticleEventSink

// The call to action always refers to the first article of the group
fun ArticleCtaAction(articles: List<Article>, screen: ArticleEventSink): () -> Unit =
    {
        val article = articles.first()
        screen.sendEvent(ArticleCtaClick(article))
    }
