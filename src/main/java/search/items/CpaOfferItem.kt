/*
 * Wraps one CpaOffer as an adapter item and diffs on that offer.
 */
package search.items

import app.adapter.AdapterItem
import app.adapter.DiffItem
import app.search.res.FeatureSearchLayouts
import com.ralvolia.core.search.data.model.CpaOffer

class CpaOfferItem(
    @JvmField val offer: CpaOffer,
) : AdapterItem, DiffItem {
    override val viewType: Int
        get() = FeatureSearchLayouts.feature_search2_item_cpa_offer

    /**
     * Content matches only when the other item is a CpaOfferItem with an equal offer. Identity is
     * decided by view type alone.
     */
    override fun isContentSame(newItem: AdapterItem): Boolean {
        if (newItem is CpaOfferItem)
            if (this.offer == newItem.offer)
                return true
        return false
    }

    override fun isItemSame(newItem: AdapterItem): Boolean {
        return viewType == newItem.viewType
    }

}
