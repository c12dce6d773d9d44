package com.ralvolia.news.core.ui.databinding

import android.view.View
import launcher.feed.cards.NewsArticleItemBase
import recycler.ArticleHandlerHolder

/**
 * What a news article row of the launcher feed does with its view once bound.
 */
interface NewsArticleCallbacks : ArticleHandlerHolder {
    fun bindItem(v: View, item: NewsArticleItemBase, position: Int)
}
