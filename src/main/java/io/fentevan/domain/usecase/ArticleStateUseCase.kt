package io.fentevan.domain.usecase

import io.fentevan.repository.ArticleStateRepository
import app.article.model.Article
import kotlinx.coroutines.flow.first

/**
 * Applies user actions to article state.
 *
 * Each method forwards a single operation to the article state repository
 * and returns nothing.
 */
class ArticleStateUseCase(
    private val articleStateRepository: ArticleStateRepository,
) {

    val repository: ArticleStateRepository get() = articleStateRepository

    /** Adds the article to the user's saved list. */
    suspend fun saveArticle(article: Article) {
        // The whole article is passed here, while the other operations pass only its link as
        // articleId.
        articleStateRepository.markBookmarked(article, true)
    }

    /** Deletes the article, identified by its link. */
    suspend fun deleteArticle(article: Article) {
        articleStateRepository.markRead(articleId = article.link)
    }

    /** Hides the article, identified by its link. */
    suspend fun hideArticle(article: Article) {
        articleStateRepository.markSeen(articleId = article.link)
    }

    /** Removes the article from the user's saved list. */
    suspend fun unsaveArticle(article: Article) {
        // This makes the same call as saveArticle with false, so both go through one flag.
        articleStateRepository.markBookmarked(article, false)
    }

    /** The saved articles as stored now. */
    suspend fun getBookmarkedArticles(): List<Article> =
        articleStateRepository.getBookmarkedArticles().first()

    /** Whether the article with this link is saved; an article with no stored state is not. */
    suspend fun isBookmarked(articleUrl: String): Boolean =
        articleStateRepository.isBookmarked(articleUrl) == true
}
