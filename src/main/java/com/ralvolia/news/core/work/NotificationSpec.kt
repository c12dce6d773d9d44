/*
 * Bundles the title, article and large bitmap icon used to build one notification.
 */
package com.ralvolia.news.core.work

import android.graphics.Bitmap
import app.article.model.Article

data class NotificationSpec(
    val contentTitle: String,
    val article: Article,
    val largeIcon: Bitmap
)
