/*
 * Fetches articles from ArticleApi on the IO dispatcher and turns each response into domain models
 * through ArticleMapper. The external, top-story and local-feed calls first read the stored user
 * ref from UserRepositoryImpl and send it with the request, while lookup by id and search send
 * none. Listings and search return a PaginatedResult built from the whole response, whereas top
 * stories and the local feed map only the data list and drop any paging information.
 */
package io.fentevan.repository

import app.content.ArticleApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import article.mapping.ArticleMapper
import app.article.model.Article
import model.ArticleDetail
import app.article.model.PaginatedResult

class ArticleRepositoryImpl(
    private val api: ArticleApi,
    private val userRepository: UserRepository
) {

    suspend fun getExternalArticles(
        source: String? = null,
        tagsSlugs: String? = null,
        page: Int = 1,
        pageSize: Int = 100
    ): PaginatedResult<Article> = withContext(Dispatchers.IO) {
        // userRepository must be a UserRepositoryImpl or this cast throws ClassCastException;
        // before registration the ref is null and is sent unchanged.
        val userRef = (userRepository as UserRepositoryImpl).getUserRef()
        val response = api.listArticles(
            source = source,
            tagsSlugs = tagsSlugs,
            userRef = userRef,
            page = page,
            pageSize = pageSize
        )
        ArticleMapper.toPageResult(response)
    }

    suspend fun getArticleById(id: String): ArticleDetail = withContext(Dispatchers.IO) {
        // The response wrapper is unwrapped to its data before mapping, so only the detail body
        // reaches the mapper.
        ArticleMapper.toArticleDetail(api.getArticle(id).data)
    }

    suspend fun getTopStories(pageSize: Int): List<Article> = withContext(Dispatchers.IO) {
        val userRef = (userRepository as UserRepositoryImpl).getUserRef()
        val response = api.getTopStories(userRef = userRef, pageSize = pageSize)
        response.data.map { ArticleMapper.toArticle(it) }
    }

    suspend fun getLocalArticles(
        tagsSlugs: String? = null,
        latitude: Double? = null,
        longitude: Double? = null,
        page: Int = 1,
        pageSize: Int = 20,
    ): List<Article> = withContext(Dispatchers.IO) {
        val userRef = (userRepository as UserRepositoryImpl).getUserRef()
        val response = api.getLocalFeed(
            tagsSlugs = tagsSlugs,
            userRef = userRef,
            latitude = latitude,
            longitude = longitude,
            page = page,
            pageSize = pageSize,
        )
        response.data.map { ArticleMapper.toArticle(it) }
    }

    suspend fun searchArticles(
        query: String,
        page:  Int = 1,
        pageSize: Int = 20,
    ): PaginatedResult<Article> = withContext(Dispatchers.IO) {
        // Search keeps paging, unlike the local feed, because the mapper receives the whole
        // response.
        ArticleMapper.toPageResult(api.searchArticles(query = query, page = page, pageSize = pageSize))
    }
}
