/*
 * Every member suspends, so callers need a coroutine. Bookmarks come back as a Flow of articles,
 * while seen and read state come back as one-time lists of URLs.
 */
package io.fentevan.repository

import app.article.model.Article
import kotlinx.coroutines.flow.Flow

/**
 * Per-article state kept on the device: seen, read and bookmarked.
 */
interface ArticleStateRepository {
    suspend fun markSeen(articleId: String)
    suspend fun markRead(articleId: String)
    suspend fun markBookmarked(article: Article, bookmarked: Boolean)
    /**
     * The result is nullable, so callers must handle null as well as true and false.
     */
    suspend fun isBookmarked(articleId: String): Boolean?
    suspend fun getSeenArticleUrls(): List<String>
    suspend fun getBookmarkedArticles(): Flow<List<Article>>
    suspend fun getReadArticleUrls(): List<String>
    suspend fun clearArticleState()
}
