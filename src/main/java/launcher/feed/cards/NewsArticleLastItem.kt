/*
 * An article card for the last slot that carries a section id, intents and a grid position; the
 * inherited diff comparison ignores all of these.
 */
package launcher.feed.cards

import android.content.Intent
import app.article.model.Article
import app.resources2.LayoutIds

class NewsArticleLastItem(
        val sectionId: String,
        val intents: Array<Intent>,
        val rowIndex: Int,
        val columnIndex: Int,
        article: Article
) :
        NewsArticleItemBase(article) {

    override val layoutResId: Int = LayoutIds.ccv_news_article_last
}
