/*
 * Adapter row that shows a list of offers as child views stacked in a container. Each bind
 * rebuilds the children from items. Every child gets a CpaOfferItem wrapper, the container
 * binding's item as its listener, and this row's position, and its bindings run at once.
 */
package search.items

import android.view.LayoutInflater
import app.adapter.AdapterItem
import app.adapter.BindableItem
import app.adapter.DiffItem
import app.search.res.FeatureSearchLayouts
import app.ui.binding.ContainerBinding2
import app.ui.binding.CpaOfferItemBinding
import com.ralvolia.core.search.data.model.CpaOffer
import feature.binding.BindingViewHolder

class CpaOffersItem(
    val items: List<CpaOffer>,
) : AdapterItem, DiffItem, BindableItem {
    /**
     * A CpaOffersItem counts as the same content when its list of offers is equal.
     */
    override fun isContentSame(newItem: AdapterItem): Boolean {
        if (newItem !is CpaOffersItem)
            return false
        return items == newItem.items
    }

    override fun isItemSame(newItem: AdapterItem): Boolean {
        return viewType == newItem.viewType
    }

    override val viewType: Int
        get() = FeatureSearchLayouts.feature_search2_item_cpa_offers

    override fun bind(holder: BindingViewHolder) {
        val binding = holder.binding as ContainerBinding2

        // Cleared first so that a recycled or rebound row does not keep the previous offers. An
        // empty list leaves the container empty.
        binding.container.removeAllViews()
        for (item in items) {
            CpaOfferItemBinding.inflate(
                LayoutInflater.from(holder.itemView.context),
                binding.container,
                true
            ).apply {
                this.offer = CpaOfferItem(item)
                this.listener = binding.item
                // Every child gets the adapter position of this whole row, not its own index
                // within items.
                this.position = holder.bindingAdapterPosition
                executePendingBindings()
            }
        }
    }

}
