package io.fentevan.ui.components.article

/**
 * Callbacks for article card actions.
 */
internal class ArticleCallbacks(
    val onArticleClick: com.ralvolia.news.core.ui.compose.util.ArticleClickListener,
    val onShareClick: com.ralvolia.news.core.ui.compose.util.ArticleActionHandler,
    val onBookmarkClick: com.ralvolia.news.core.ui.compose.util.ArticleActionHandler,
    val onOverflowClick: com.ralvolia.news.core.ui.compose.util.OverflowClickListener,
    val onBookmarkToggle: suspend (String) -> Boolean
)
