/*
 * Adapter row hosting a horizontal news section list whose scroll position survives rebinding.
 * Each bind restores savedLayoutState. A one-time setup adds spacing, a listener that writes the
 * state back when scrolling returns to idle, and center snapping.
 */
package search.items

import android.os.Parcelable
import app.decor.SpacingItemDecoration
import app.adapter.AdapterItem
import app.adapter.BindableItem
import app.adapter.DiffItem
import app.news.NewsSectionAdapter
import app.recycler.CenterSnapHelper
import app.search.res.FeatureSearchLayouts
import app.ui.binding.ItemNewsSectionHeaderBinding
import feature.binding.BindingViewHolder

class NewsSectionHeaderItem (
    val adapter: NewsSectionAdapter,
    val decorationSpacing: Int,
) : AdapterItem, DiffItem, BindableItem {

    override val viewType: Int
        get() = FeatureSearchLayouts.feature_search2_item_news_section_header


    var savedLayoutState: Parcelable? = null


    override fun bind(holder: BindingViewHolder) {
        val binding = holder.binding as ItemNewsSectionHeaderBinding
        val rv = binding.recyclerView

        // Restored before the setup check, so it applies on every bind, including rebinds of a
        // list that is already set up.
        rv.layoutManager?.onRestoreInstanceState(savedLayoutState)
        // A decoration means this RecyclerView was set up earlier. Skipping the setup avoids
        // stacked spacing and a second scroll listener and snap helper.
        val alreadySetup: Boolean = rv.itemDecorationCount > 0

        if (!alreadySetup) {
            rv.addItemDecoration(SpacingItemDecoration(decorationSpacing))

            rv.clearOnScrollListeners()

            rv.addOnScrollListener(ItemScrollListener(
                kind = 1,
                target = this@NewsSectionHeaderItem,
            ))
            CenterSnapHelper().attachToRecyclerView(rv)
        }

    }

    override fun isContentSame(newItem: AdapterItem): Boolean {
        return newItem is NewsSectionHeaderItem
    }

    override fun isItemSame(newItem: AdapterItem): Boolean {
        return viewType == newItem.viewType
    }
}
