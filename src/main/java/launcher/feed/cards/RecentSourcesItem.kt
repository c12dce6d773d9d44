/*
 * A row of recent sources. Each Source2 becomes a RecentSourceItem in a nested ItemAdapter that is
 * built once per item. Bind adds spacing decoration to the holder's RecyclerView. Content is
 * compared by equality of the sources list.
 */
package launcher.feed.cards

import app.article.model.Source2
import ui.binding.RecyclerListBinding
import app.decor.PredicateMarginsDecoration
import app.resources2.LayoutIds
import app.util2.ComposeUtils
import com.ralvolia.news.launcher.custom.CustomContentViewImpl
import feature.binding.BindingViewHolder
import items.AdapterItem
import items.BindableItem
import items.DiffItem
import recycler.ItemAdapter

class RecentSourcesItem(
        val sources: List<Source2>,
        callbacks: CustomContentViewImpl
) :
        AdapterItem,
        DiffItem,
        BindableItem {

    override val layoutResId: Int = LayoutIds.ccv_recent_sources

    /**
     * The adapter is created and filled at construction, so showing a different sources list needs
     * a new RecentSourcesItem.
     */
    val adapter = ItemAdapter(callbacks).apply {
        val list = sources.map { RecentSourceItem(it) }
        submitList(list)
    }

    override fun bind(holder: BindingViewHolder) {
        (holder.binding as RecyclerListBinding).recyclerView.run {
            // Recycled holders keep their decorations, so this check stops margins from stacking
            // on every rebind; 8 dp is converted to pixels first.
            if (itemDecorationCount == 0) {
                val margin = ComposeUtils.dpToPx(8)
                addItemDecoration(PredicateMarginsDecoration(margin, 0, margin, 0))
            }
        }
    }

    override fun areItemsTheSame(newItem: AdapterItem): Boolean = newItem is RecentSourcesItem

    override fun areContentsTheSame(newItem: AdapterItem): Boolean =
            (newItem is RecentSourcesItem) && sources == newItem.sources
}
