/*
 * The shared base for news article cards. It stores the Article in DataBoundItem's binding and
 * shows a skeleton while that value equals EMPTY_ARTICLE. Items are matched by layout id, and
 * content is compared by article equality. Subclasses only choose the layout.
 */
package launcher.feed.cards

import app.article.model.Article
import app.article.model.ArticleSource
import app.resources2.ViewIds
import com.ralvolia.news.core.ui.databinding.DataBoundItem
import com.faltenreich.skeletonlayout.SkeletonLayout
import feature.binding.BindingViewHolder
import io.fentevan.domain.model.ArticleType
import items.AdapterItem
import items.BindableItem

abstract class NewsArticleItemBase(article: Article) :
        DataBoundItem<Article>(), BindableItem {

    /**
     * Setting binding in init makes the article available before any bind or diff call.
     */
    init {
        binding = article
    }

    /** The article, which the card bindings read. */
    val article: Article? get() = binding

    override fun bind(holder: BindingViewHolder) {
        val skeleton = holder.itemView.findViewById<SkeletonLayout>(ViewIds.skeleton_layout)
        if (binding == EMPTY_ARTICLE) skeleton?.showSkeleton() else skeleton?.showOriginal()
    }

    override fun areItemsTheSame(newItem: AdapterItem): Boolean = layoutResId == newItem.layoutResId

    override fun areContentsTheSame(newItem: AdapterItem): Boolean = (newItem is NewsArticleItemBase) && binding == newItem.binding

    companion object {
        /**
         * A placeholder article that marks the loading state; any article equal to it is shown as
         * a skeleton.
         */
        val EMPTY_ARTICLE = Article(
                "",
                ArticleType.EXTERNAL,
                "",
                null,
                "",
                null,
                0L,
                ArticleSource(null, "", null, null),
                emptyList()
        )
    }
}
