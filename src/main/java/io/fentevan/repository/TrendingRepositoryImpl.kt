/*
 * Loads up to pageSize trending articles from ArticleApi on the IO dispatcher, sending the stored
 * user ref, and maps each data item to an Article, so paging information is not returned.
 */
package io.fentevan.repository

import app.content.ArticleApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import article.mapping.ArticleMapper

/**
 * Loads the trending articles.
 */
class TrendingRepositoryImpl(
    private val api: ArticleApi,
    private val userRepository: UserRepository,
) {

    suspend fun getTrendingArticles(
        pageSize: Int = 10
    ) = withContext(Dispatchers.IO) {
        // userRepository must be a UserRepositoryImpl or the cast throws; before registration a
        // null ref is sent unchanged.
        val userRef  = (userRepository as UserRepositoryImpl).getUserRef()
        // Only articles with a trending topic are asked for, so only pageSize varies.
        val response = api.listExternalArticles(
            source = null,
            sourceIn = null,
            bucket = null,
            search = null,
            featured = null,
            topicIn = null,
            publishedAfter = null,
            hasTrendingTopic = true,
            userRef = userRef,
            page = null,
            pageSize = pageSize,
        )
        response.data.map { ArticleMapper.toArticle(it) }
    }
}
