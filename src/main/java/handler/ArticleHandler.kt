package handler

import com.ralvolia.feature.search3.ui.components.articles.Article

/**
 * Click handling state of one article section: the articles it currently shows, so a click can be
 * reported with the clicked article's position.
 */
class ArticleHandler {
    /** The articles the section shows, set by the section on each composition. */
    var articles: List<Article> = emptyList()

    /** Position of [article] among [articles], or -1 when it is not one of them. */
    fun positionOf(article: Article): Int = articles.indexOf(article)
}
