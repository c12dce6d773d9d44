package search.items

import android.view.View

/**
 * Receives clicks on news-article rows.
 */
interface NewsArticleClickHandler : recycler.ArticleHandlerHolder {
    fun onNewsArticleClick(v: View, item: NewsArticleItem, position: Int)
}
