/*
 * Screen marker for a click on an article's call-to-action.
 */
package com.ralvolia.feature.search3.ui.screen

import com.ralvolia.feature.search3.ui.components.articles.Article

data class ArticleCtaClick(val article: Article) : ScreenMarker()
