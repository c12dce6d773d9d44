/*
 * Wraps a CpaOffer as a feed card that shows either a skeleton placeholder or the real layout when
 * bound. Any item with the same layout id counts as the same slot. Replacing the placeholder with
 * a loaded offer therefore shows up as a content change in that slot, not as a removal and an
 * insertion.
 */
package launcher.feed.cards

import ui.binding.RatingItemBindingBase
import app.resources2.LayoutIds
import com.ralvolia.core.search.data.model.CpaOffer
import feature.binding.BindingViewHolder
import items.AdapterItem
import items.BindableItem
import items.DiffItem

class CpaOfferItem(val offer: CpaOffer) : AdapterItem, DiffItem, BindableItem {

    override val layoutResId: Int = LayoutIds.ccv_cpa_offer

    override fun bind(holder: BindingViewHolder) {
        // Detection uses equality with the shared EMPTY_OFFER, so any offer equal to
        // CpaOffer.EMPTY shows the skeleton.
        if (offer == EMPTY_OFFER) (holder.binding as RatingItemBindingBase).skeleton.showSkeleton()
        else (holder.binding as RatingItemBindingBase).skeleton.showOriginal()
    }

    override fun areItemsTheSame(newItem: AdapterItem): Boolean = layoutResId == newItem.layoutResId

    override fun areContentsTheSame(newItem: AdapterItem): Boolean =
            (newItem is CpaOfferItem) && offer == newItem.offer

    companion object {
        val EMPTY_OFFER = CpaOffer.EMPTY
    }
}
