package com.ralvolia.news.core.appwidget

import android.net.Uri
import app.article.model.Article

/**
 * Immutable snapshot of data fetched off-thread in [NewsClockAppwidgetFactory.onDataSetChanged]
 * and consumed by `getViewAt()`. Using an immutable data class with a single @Volatile
 * reference ensures that the reader always sees a fully-consistent snapshot — no race
 * between articles, imageUris, and refreshVersion.
 */
data class WidgetData(
    val articles: List<Article>,
    val imageUris: Map<Int, Uri>,
    val refreshVersion: Long,
)
