package io.fentevan.ui.components.article

/**
 * Callbacks for article card actions.
 */
class ArticleCallbacks(
    val onArticleClick: (app.article.model.Article) -> Unit,
    val onShareClick: (app.article.model.Article) -> Unit,
    val onBookmarkClick: (app.article.model.Article) -> Unit,
    val onOverflowClick: (app.article.model.Article) -> Unit,
    val onBookmarkToggle: suspend (String) -> Boolean,
    // A saved article swiped away: the screen's remove callback (the Saved list's remove with undo).
    val onRemove: (app.article.model.Article) -> Unit,
)

/** The name SearchCardContent's saved-articles body gives these callbacks. */
typealias ArticleActions = ArticleCallbacks
