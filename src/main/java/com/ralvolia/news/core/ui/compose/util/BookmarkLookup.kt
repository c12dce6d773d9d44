package com.ralvolia.news.core.ui.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ralvolia.news.launcher.data.repository.ArticleStateRepositoryImpl
import io.fentevan.domain.usecase.ArticleStateUseCase

/** Returns a `suspend (String) -> Boolean` that checks local bookmark status. */
@Composable
fun rememberBookmarkLookup(): suspend (String) -> Boolean {
    val manageArticle = injectedViewModel<ArticleStateUseCase>()
    // Rebuilt only when the use case instance changes; the cast throws unless its repository is
    // ArticleStateRepositoryImpl.
    return remember(manageArticle) {
        { articleId ->
            (manageArticle.repository as ArticleStateRepositoryImpl).isBookmarked(articleId) == true
        }
    }
}

/** The lookup [rememberBookmarkLookup] builds, as a class for the Java callers. */
class BookmarkLookup(private val manageArticle: ArticleStateUseCase) : suspend (String) -> Boolean {
    override suspend fun invoke(articleId: String): Boolean =
        (manageArticle.repository as ArticleStateRepositoryImpl).isBookmarked(articleId) == true
}
