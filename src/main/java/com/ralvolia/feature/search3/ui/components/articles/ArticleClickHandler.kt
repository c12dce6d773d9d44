package com.ralvolia.feature.search3.ui.components.articles

import com.ralvolia.core.search.data.model.SponsoredLink
import com.ralvolia.feature.search3.ui.screen.ArticleClick
import com.ralvolia.feature.search3.ui.screen.ArticleEventSink
import com.ralvolia.feature.search3.ui.screen.SponsoredLinkClick

/**
 * The position is forwarded unchanged with the clicked article.
 */
fun ArticleClickHandler(screen: ArticleEventSink): (Article, Int) -> Unit =
    { article, position ->
        screen.sendEvent(ArticleClick(article, position))
    }

/**
 * The position is forwarded unchanged with the link.
 */
fun SponsoredLinkClickHandler(screen: ArticleEventSink): (SponsoredLink, Int) -> Unit =
    { link, position ->
        screen.sendEvent(SponsoredLinkClick(link, position))
    }
