/*
 * Uses the inherited news article diffing with a different layout: variant 1 selects the alt_b
 * layout and any other value selects the alt layout.
 */
package search.items

import app.search.res.FeatureSearchLayouts
import com.ralvolia.api.news.model.NewsArticle

class NewsArticleAltItem constructor(article: NewsArticle, showLogo: Boolean,
                                     val variant: Int) : NewsArticleItem(article, showLogo) {

    val viewType3 = when(variant) {
        1 -> FeatureSearchLayouts.feature_search2_item_news_article_alt_b
        else -> FeatureSearchLayouts.feature_search2_item_news_article_alt
    }

    override val viewType: Int get() = when(variant) {
        else -> viewType3
    }
}
