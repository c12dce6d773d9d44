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
        // This cast throws unless the injected repository is UserRepositoryImpl. The ref is null
        // before registration.
        val userRef  = (userRepository as UserRepositoryImpl).getUserRef()
        // isTrending is always true here, so only pageSize varies.
        val response = api.getTrendingArticles(isTrending = true, userRef = userRef, pageSize = pageSize)
        response.data.map { ArticleMapper.toArticle(it) }
    }
}
