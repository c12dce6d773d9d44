package com.ralvolia.news.core.ui.compose.follow

import app.article.model.Article

/**
 * Only articles has a model type; sources and locations are untyped lists.
 */
data class FollowingState(
    val articles: List<Article>,
    val sources: List<Any>,
    val locations: List<Any>,
)
