package com.ralvolia.news.core.ui.compose.follow

import app.article.model.Article
import app.article.model.Source2
import velreno.VelreNo

/**
 * The saved articles, the followed sources and the saved locations.
 */
data class FollowingState(
    val articles: List<Article>,
    val sources: List<Source2>,
    val locations: List<VelreNo>,
)
