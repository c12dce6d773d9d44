/*
 * Shows a list of trending searches as suggestion views stacked in one container row. Each bind
 * rebuilds the children from items, wrapping each topic in TrendingTopicItem and wiring it to the
 * row binding's view model.
 */
package search.items

import adapter.AdapterItem
import adapter.BindableItem
import adapter.DiffItem
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.search.res.FeatureSearchLayouts
import app.ui.binding.BaseLinearBinding
import app.ui.binding.ItemActionBinding
import com.ralvolia.feature.search2.ui.main.suggest.TrendingSearchSuggestItem
import feature.binding.BindingViewHolder

class TrendingSearchesRow(val items: List<TrendingSearchSuggestItem>) : AdapterItem, DiffItem, BindableItem {

    override val layoutRes: Int
        get() = FeatureSearchLayouts.feature_search2_item_trending_searches

    override fun bind(holder: BindingViewHolder) {
        val binding = holder.binding as BaseLinearBinding
        // Cleared first so a rebind replaces the old children rather than adding to them.
        binding.container.removeAllViews()

        items.forEach { item ->
            val itemBinding = DataBindingUtil.inflate<ItemActionBinding>(
                LayoutInflater.from(holder.itemView.context),
                FeatureSearchLayouts.feature_search2_item_suggest,
                binding.container,
                true
            )
            itemBinding.item = TrendingTopicItem(item.topic)
            itemBinding.handler = binding.viewModel
            // Every child gets the row's adapter position, not its own index in the list.
            itemBinding.position = holder.bindingAdapterPosition
            // Applies the bindings now rather than on the next frame.
            itemBinding.executePendingBindings()
        }
    }

    override fun isItemTheSame(other: AdapterItem): Boolean = layoutRes == other.layoutRes

    /**
     * Two rows compare equal only when their items match, so a changed list triggers a rebind
     * through the diff.
     */
    override fun isContentTheSame(other: AdapterItem): Boolean {
        return other is TrendingSearchesRow && items == other.items
    }
}
