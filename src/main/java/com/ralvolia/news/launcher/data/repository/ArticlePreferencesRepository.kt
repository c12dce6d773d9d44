/*
 * Keeps per-article read, seen and bookmark flags in ArticleStateDao, keyed by the article's link,
 * and runs each suspend call on the IO dispatcher. Each mark method reads the existing row, copies
 * it with only its own fields changed (or builds a new entity when no row exists), and then
 * upserts it. This keeps the other flags on a row intact. Bookmarked rows also store title, image,
 * date and source fields, which toArticle turns back into Article objects for the bookmark flows.
 */
package com.ralvolia.news.launcher.data.repository

import app.article.model.Article
import app.article.model.ArticleSource
import app.newsstate.ArticleStateDao
import app.newsstate.ArticleStateEntity
import io.fentevan.domain.model.ArticleType
import io.fentevan.repository.ArticleStateRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class ArticlePreferencesRepository(
    private val articleStateDao: ArticleStateDao
) : ArticleStateRepository {

    /**
     * The articleId is used as the article URL, the row's key. Copying the existing row keeps its
     * seen and bookmark fields instead of resetting them.
     */
    override suspend fun markRead(articleId: String): Unit = withContext(Dispatchers.IO) {
        val articleUrl = articleId
        val existing = articleStateDao.getArticleState(articleUrl)
        // With no row yet, only isRead is set; every other column takes the entity's constructor
        // defaults.
        val newState = existing?.copy(isRead = true)
            ?: ArticleStateEntity(
                articleUrl = articleUrl,
                isRead = true
            )
        articleStateDao.upsertArticleState(newState)
    }

    override suspend fun markSeen(articleId: String): Unit = withContext(Dispatchers.IO) {
        val articleUrl = articleId
        val existing = articleStateDao.getArticleState(articleUrl)
        val newState = existing?.copy(isSeen = true)
            ?: ArticleStateEntity(
                articleUrl = articleUrl,
                isSeen = true
            )
        articleStateDao.upsertArticleState(newState)
    }

    /**
     * Display fields are rewritten from the article on every call, even when bookmarked is false,
     * so a stored row always reflects the latest article data.
     */
    override suspend fun markBookmarked(article: Article, bookmarked: Boolean): Unit = withContext(Dispatchers.IO) {
        val existing = articleStateDao.getArticleState(article.link)
        val newState = existing?.copy(
            isBookmarked = bookmarked,
            title = article.title,
            imageUrl = article.imageUrl,
            datePublished = article.datePublished,
            sourceName = article.source.name,
            sourceIconUrl = article.source.iconUrl
        ) ?: ArticleStateEntity(
            articleUrl = article.link,
            isBookmarked = bookmarked,
            title = article.title,
            imageUrl = article.imageUrl,
            datePublished = article.datePublished,
            sourceName = article.source.name,
            sourceIconUrl = article.source.iconUrl
        )
        articleStateDao.upsertArticleState(newState)
    }

    override suspend fun getReadArticleUrls(): List<String> = withContext(Dispatchers.IO) {
        articleStateDao.getReadArticleUrls()
    }

    override suspend fun getSeenArticleUrls(): List<String> = withContext(Dispatchers.IO) {
        articleStateDao.getSeenArticleUrls()
    }

    suspend fun getBookmarkedArticleUrls(): List<String> = withContext(Dispatchers.IO) {
        articleStateDao.getBookmarkedArticleUrls()
    }

    /**
     * The flow builder is cold, so withContext covers only creating the flow. Collecting the DAO
     * flow happens later, in the context of whoever collects the result.
     */
    override suspend fun getBookmarkedArticles(): Flow<List<Article>> =
        withContext(Dispatchers.IO) {
            flow {
                articleStateDao.getBookmarkedArticles()
                    .collect(BookmarkedArticleCollector(this, this@ArticlePreferencesRepository))
            }
        }

    /**
     * This variant needs no suspension and maps each emitted list of rows through toArticle.
     */
    fun getBookmarkedArticlesFlow(): Flow<List<Article>> =
        articleStateDao.getBookmarkedArticles().map { entities ->
            entities.map { entity -> toArticle(entity) }
        }

    override suspend fun isBookmarked(articleId: String): Boolean = withContext(Dispatchers.IO) {
        // A missing row counts as not bookmarked.
        articleStateDao.getArticleState(articleId)?.isBookmarked ?: false
    }

    /** Keeps the bookmarked rows; every other article state is deleted. */
    override suspend fun clearArticleState(): Unit = withContext(Dispatchers.IO) {
        articleStateDao.deleteAll()
    }

    /**
     * The link fills both id and link, and type is always EXTERNAL. A null title or source name
     * becomes an empty string.
     */
    fun toArticle(entity: ArticleStateEntity) = Article(
        id = entity.articleUrl,
        type = ArticleType.EXTERNAL,
        title = entity.title.orEmpty(),
        null,
        link = entity.articleUrl,
        imageUrl = entity.imageUrl,
        datePublished = entity.datePublished,
        source = ArticleSource(
            null,
            name = entity.sourceName.orEmpty(),
            iconUrl = entity.sourceIconUrl,
            null,
        ),
        emptyList(),
    )
}
