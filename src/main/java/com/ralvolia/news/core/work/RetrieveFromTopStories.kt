/*
 * Walks the top stories fetched with an argument of 40, in order, and returns the first one with
 * no notification record whose thumbnail downloads, paired with its bitmap, or null otherwise.
 */
package com.ralvolia.news.core.work

import android.graphics.Bitmap
import androidx.room.util.performSuspending
import app.cache.queries.DatabaseTask
import app.cache.queries.NotificationRecordDao_Impl
import app.article.model.Article

suspend fun TopStoriesNotificationWorker.retrieveFromTopStories(): Pair<Article, Bitmap>? {
    val topStories = filteredArticlesUseCase.getTopStories(40)

    for (article in topStories) {
        // Only articles that have no matching notification record yet
        val recordCount = performSuspending(
            (notificationRecordDao as NotificationRecordDao_Impl).database,
            true,
            false,
            DatabaseTask(article.link, 1)
        )
        // This check keeps null or empty URLs away from getArticleWithImage, which asserts the URL
        // is non-null.
        if (recordCount == 0 && !article.imageUrl.isNullOrEmpty()) {
            val result = getArticleWithImage(article)
            if (result != null) return result
        }
    }
    return null
}
