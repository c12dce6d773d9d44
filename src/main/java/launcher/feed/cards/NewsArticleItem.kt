/*
 * The standard news article card. With no argument it holds EMPTY_ARTICLE and so shows a skeleton.
 */
package launcher.feed.cards

import app.article.model.Article
import app.resources2.LayoutIds

class NewsArticleItem(article: Article = NewsArticleItemBase.EMPTY_ARTICLE) : NewsArticleItemBase(article) {

    override val layoutResId: Int = LayoutIds.ccv_news_article
}
