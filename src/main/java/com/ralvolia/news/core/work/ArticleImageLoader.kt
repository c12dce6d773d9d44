/*
 * Downloads an article's thumbnail off the main thread and pairs it with the article, or yields
 * null when no bitmap results.
 */
package com.ralvolia.news.core.work

import android.graphics.Bitmap
import com.ralvolia.news.core.util.NotificationUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.article.model.Article

suspend fun TopStoriesNotificationWorker.getArticleWithImage(article: Article): Pair<Article, Bitmap>? =
    withContext(Dispatchers.IO) {
        // Callers skip articles with null or empty imageUrl first, so the non-null assertion holds
        // on those paths.
        val bitmap = NotificationUtils.downloadThumbnail(applicationContext, article.imageUrl!!)
        bitmap?.let { article to it }
    }
