/*
 * Builds click callbacks that turn each tap into a screen event carrying the item and its
 * position.
 */
package com.ralvolia.feature.search3.ui.components.articles

import com.ralvolia.core.search.data.model.SponsoredLink
import com.ralvolia.feature.search3.ui.screen.ArticleClick
import com.ralvolia.feature.search3.ui.screen.SearchScreenState
import com.ralvolia.feature.search3.ui.screen.SponsoredLinkClick

/**
 * The position is forwarded unchanged alongside the article.
 */
fun ArticleClickHandler(screen: SearchScreenState): (Article, Int) -> Unit =
    { article, position ->
        screen.sendEvent(ArticleClick(article, position))
    }

fun SponsoredLinkClickHandler(screen: SearchScreenState): (SponsoredLink, Int) -> Unit =
    { link, position ->
        screen.sendEvent(SponsoredLinkClick(link, position))
    }
