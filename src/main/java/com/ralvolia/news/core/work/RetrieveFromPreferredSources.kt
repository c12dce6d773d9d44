/*
 * Finds one notification candidate from the user's preferred sources, visiting sources in order
 * and reading a first page of ten articles from each. It returns the first article with no
 * notification record and a thumbnail that downloads, paired with its bitmap, or null when none
 * qualifies.
 */
package com.ralvolia.news.core.work

import android.graphics.Bitmap
import androidx.room.util.performSuspending
import app.cache.queries.DatabaseTask
import app.cache.queries.NotificationRecordDao_Impl
import app.article.model.Article

suspend fun TopStoriesNotificationWorker.retrieveFromPreferredSources(): Pair<Article, Bitmap>? {
    val preferredSources = sourcePreferencesUseCase.getPreferredSources()

    for (source in preferredSources) {
        // A source without an id is skipped; the search goes on.
        val sourceUrl = source.sourceId ?: continue

        val sourcedArticles = filteredArticlesUseCase.getExternalArticles(
            sourceId = sourceUrl,
            category = null,
            page = 0,
            pageSize = 10
        ).data

        for (article in sourcedArticles) {
            // Only articles that have no matching notification record yet
            val recordCount = performSuspending(
                (notificationRecordDao as NotificationRecordDao_Impl).database,
                true,
                false,
                DatabaseTask(article.link, 1)
            )
            if (recordCount == 0 && !article.imageUrl.isNullOrEmpty()) {
                val result = getArticleWithImage(article)
                // A failed download moves on to the next article instead of ending the search.
                if (result != null) return result
            }
        }
    }
    return null
}
