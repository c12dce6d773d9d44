package io.fentevan.ui.components.article

/**
 * Callbacks for article card actions.
 */
class ArticleCallbacks(
    val onArticleClick: (app.article.model.Article) -> Unit,
    val onShareClick: (app.article.model.Article) -> Unit,
    val onBookmarkClick: (app.article.model.Article) -> Unit,
    val onOverflowClick: (app.article.model.Article) -> Unit,
    val onBookmarkToggle: suspend (String) -> Boolean
)
