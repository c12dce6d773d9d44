package io.fentevan.ui.components.article

import androidx.compose.runtime.MutableState
import app.article.model.Article

/**
 * Bookmark state logic for article cards.
 * Asks the callbacks for the article's bookmark state and stores the result.
 */
internal suspend fun toggleBookmark(
    callbacks: ArticleCallbacks,
    article: Article,
    isBookmarked: MutableState<Boolean>
) {
    // The state takes the callback's returned value rather than flipping locally; if the callback
    // throws, the state stays unchanged.
    val bookmarkResult = callbacks.onBookmarkToggle.invoke(article.link)
    isBookmarked.value = bookmarkResult
}
