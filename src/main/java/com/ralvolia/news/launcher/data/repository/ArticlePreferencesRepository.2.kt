package com.ralvolia.news.launcher.data.repository

import app.newsstate.ArticleStateDao
import app.newsstate.ArticleStateEntity
import io.fentevan.domain.model.ArticleType
import io.fentevan.repository.ArticleStateRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import app.article.model.Article
import app.article.model.ArticleSource

class ArticlePreferencesRepository(
    private val articleStateDao: ArticleStateDao,
) : ArticleStateRepository {

    override suspend fun markSeen(articleId: String): Unit = withContext(Dispatchers.IO) {
        articleStateDao.markSeen(articleId)
    }

    override suspend fun markRead(articleId: String): Unit = withContext(Dispatchers.IO) {
        articleStateDao.markRead(articleId)
    }

    /**
     * Display fields are stored with the flag so toArticle can later rebuild a bookmarked article
     * from the stored row alone.
     */
    override suspend fun markBookmarked(article: Article, bookmarked: Boolean): Unit =
        withContext(Dispatchers.IO) {
            articleStateDao.markBookmarked(
                articleUrl = article.link,
                title = article.title,
                imageUrl = article.imageUrl,
                sourceName = article.source.name,
                sourceIconUrl = article.source.iconUrl,
                datePublished = article.datePublished,
                bookmarked = bookmarked,
            )
        }

    override suspend fun isBookmarked(articleId: String): Boolean? =
        withContext(Dispatchers.IO) {
            articleStateDao.isBookmarked(articleId)
        }

    override suspend fun getSeenArticleUrls(): List<String> = withContext(Dispatchers.IO) {
        articleStateDao.getSeenArticleUrls()
    }

    override suspend fun getBookmarkedArticles(): Flow<List<Article>> =
        withContext(Dispatchers.IO) {
            // withContext covers only building this cold flow; the DAO flow is collected in
            // whatever context the caller collects in.
            flow {
                articleStateDao.getBookmarkedArticles()
                    .collect(BookmarkedArticleCollector(this, this@ArticlePreferencesRepository))
            }
        }

    override suspend fun getReadArticleUrls(): List<String> = withContext(Dispatchers.IO) {
        articleStateDao.getReadArticleUrls()
    }

    override suspend fun clearArticleState(): Unit = withContext(Dispatchers.IO) {
        articleStateDao.deleteAll()
    }

    /**
     * Both id and url come from articleUrl, and type is always EXTERNAL. A missing title or source
     * name becomes an empty string, while null image, icon and date stay null.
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
