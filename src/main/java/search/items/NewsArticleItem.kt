/*
 * News article item that builds a logo URL from the publisher's host and a title without the
 * publisher suffix.
 */
package search.items

import app.adapter.AdapterItem
import app.adapter.DiffItem
import app.search.res.FeatureSearchLayouts
import com.ralvolia.api.news.model.NewsArticle

open class NewsArticleItem constructor(@JvmField val article: NewsArticle, @JvmField val showLogo: Boolean) : AdapterItem, DiffItem {

    val viewType2 = FeatureSearchLayouts.feature_search2_item_news_article

    val logoUrl: String
        get() {
            val hostname = article.publisherUrl.substringAfter("://")
                .substringBefore("/")

            return "https://logo.clearbit.com/${hostname}"
        }

    val cleanTitle: String
        get() = article.title.removeSuffix("| " + article.publisher).trim()

    /**
     * Identity follows article equality, while content equality compares only view types.
     */
    override fun isItemSame(newItem: AdapterItem): Boolean {
        if (newItem is NewsArticleItem)
            if (article == newItem.article)
                return true
        return false
    }

    override fun isContentSame(newItem: AdapterItem): Boolean {
        return viewType == newItem.viewType
    }

    override val viewType: Int get() = viewType2
}
