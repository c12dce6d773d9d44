/*
 * NewsTabKey event carrying the Article to present in a dialog.
 */
package com.ralvolia.news.core.ui.compose.main

import app.article.model.Article

data class ShowDialog(
    val article: Article,
) : NewsTabKey
