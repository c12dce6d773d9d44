/*
 * Screen marker for an article click and its position in the list.
 */
package com.ralvolia.feature.search3.ui.screen

import com.ralvolia.feature.search3.ui.components.articles.Article

data class ArticleClick(val article: Article, val position: Int) : ScreenMarker()
