/*
 * Screen marker recording an article impression at a list position.
 */
package com.ralvolia.feature.search3.ui.screen

import com.ralvolia.feature.search3.ui.components.articles.Article

data class ArticleImpression(val article: Article, val position: Int) : ScreenMarker()
