package io.fentevan.repository

import app.content.FeedApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import article.mapping.ArticleMapper
import app.article.model.Article

/**
 * Loads article feeds.
 */
class FeedRepositoryImpl(
    private val api: FeedApi
) {

    /**
     * Pages default to 0 here, while ArticleRepositoryImpl defaults to page 1.
     */
    suspend fun getFeed(
        topicSlug: String?,
        serviceIds: String?,
        userRef: String? = null,
        page: Int = 0,
        pageSize: Int = 20
    ): List<Article> = withContext(Dispatchers.IO) {
        api.getFeed(topicSlug, serviceIds, userRef, page, pageSize).data.map { ArticleMapper.toArticle(it) }
    }

    /**
     * This overload sends only the topic and the service ids.
     */
    suspend fun getFeed(
        topicSlug: String?,
        serviceIds: String?
    ): List<Article> = withContext(Dispatchers.IO) {
        api.getFeed(topicSlug, serviceIds).data.map { ArticleMapper.toArticle(it) }
    }
}
