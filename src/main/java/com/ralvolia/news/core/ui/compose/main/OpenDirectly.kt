/*
 * NewsTabKey event that carries the Article to open directly.
 */
package com.ralvolia.news.core.ui.compose.main

import app.article.model.Article

data class OpenDirectly(
    val article: Article,
) : NewsTabKey
