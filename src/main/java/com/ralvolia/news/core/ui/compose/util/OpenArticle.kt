/*
 * Event asking the navigator to open the wrapped article.
 */
package com.ralvolia.news.core.ui.compose.util

import app.article.model.Article

data class OpenArticle(val article: Article) : ComposeMarker
