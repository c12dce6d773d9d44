package com.ralvolia.news.launcher.data.repository

import app.article.model.Article
import app.newsstate.ArticleStateDao
import app.newsstate.ArticleStateEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class ArticlePreferencesRepository(
    private val articleStateDao: ArticleStateDao
) {

    /**
     * Runs the DAO lookup and upsert on Dispatchers.IO, off the caller's thread.
     */
    suspend fun markRead(articleUrl: String) = withContext(Dispatchers.IO) {
        val existing = articleStateDao.getArticleState(articleUrl)
        // Copying an existing row keeps its other flags and stored article fields; only isRead
        // changes.
        val newState = existing?.copy(isRead = true)
            ?: ArticleStateEntity(
                articleUrl = articleUrl,
                isRead = true
            )
        articleStateDao.upsertArticleState(newState)
    }

    suspend fun markSeen(articleUrl: String) = withContext(Dispatchers.IO) {
        val existing = articleStateDao.getArticleState(articleUrl)
        // Copying keeps the row's other flags; only isSeen changes.
        val newState = existing?.copy(isSeen = true)
            ?: ArticleStateEntity(
                articleUrl = articleUrl,
                isSeen = true
            )
        articleStateDao.upsertArticleState(newState)
    }

    /**
     * Keyed by article.link. Title, image, date and source are rewritten on every call, even when
     * unbookmarking, so a bookmarked row carries what toArticle needs to rebuild the Article.
     */
    suspend fun markBookmarked(article: Article, bookmarked: Boolean) = withContext(Dispatchers.IO) {
        val existing = articleStateDao.getArticleState(article.link)
        val newState = existing?.copy(
            isBookmarked = bookmarked,
            title = article.title,
            imageUrl = article.imageUrl,
            publishedDateMillis = article.datePublished,
            sourceName = article.source.name,
            sourceIconUrl = article.source.iconUrl
        ) ?: ArticleStateEntity(
            articleUrl = article.link,
            isBookmarked = bookmarked,
            title = article.title,
            imageUrl = article.imageUrl,
            publishedDateMillis = article.datePublished,
            sourceName = article.source.name,
            sourceIconUrl = article.source.iconUrl
        )
        articleStateDao.upsertArticleState(newState)
    }

    suspend fun getReadArticleUrls(): List<String> = withContext(Dispatchers.IO) {
        articleStateDao.getReadArticleUrls()
    }

    suspend fun getSeenArticleUrls(): List<String> = withContext(Dispatchers.IO) {
        articleStateDao.getSeenArticleUrls()
    }

    suspend fun getBookmarkedArticleUrls(): List<String> = withContext(Dispatchers.IO) {
        articleStateDao.getBookmarkedArticleUrls()
    }

    suspend fun getBookmarkedArticles(): List<Article> = withContext(Dispatchers.IO) {
        articleStateDao.getBookmarkedArticles().map { entity ->
            entity.toArticle()
        }
    }

    /**
     * No IO dispatcher here: the entity-to-Article mapping runs in the collector's context on each
     * emission.
     */
    fun getBookmarkedArticlesFlow(): Flow<List<Article>> =
        articleStateDao.getBookmarkedArticlesFlow().map { entities ->
            entities.map { entity -> entity.toArticle() }
        }

    /**
     * A URL with no stored row counts as not bookmarked.
     */
    suspend fun isBookmarked(articleUrl: String): Boolean = withContext(Dispatchers.IO) {
        articleStateDao.getArticleState(articleUrl)?.isBookmarked ?: false
    }

    suspend fun clearArticleState() = withContext(Dispatchers.IO) {
        articleStateDao.clearArticleState()
    }
}
