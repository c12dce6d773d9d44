/*
 * Event passed to the navigator's handleEvent to share the wrapped article.
 */
package com.ralvolia.news.core.ui.compose.util

import app.article.model.Article

data class ShareArticle(val article: Article) : ComposeMarker
