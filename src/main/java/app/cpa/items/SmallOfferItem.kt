package app.cpa.items

import app.cpa.CpaLayoutRes
import com.ralvolia.core.search.data.model.CpaOffer
import listitem.AdapterItem
import listitem.DiffItem

/**
 * Wraps a possibly null offer as a small explore card. Cards pair by view type and match in
 * content when their offers are equal.
 */
class SmallOfferItem(@JvmField val offer: CpaOffer?) : AdapterItem, DiffItem {
    override val viewType: Int = CpaLayoutRes.feature_cpa_layout_explore_small_cpa_offer

    override fun areContentsSame(newItem: AdapterItem): Boolean {
        return (newItem as? SmallOfferItem)?.offer == offer
    }

    override fun areItemsSame(newItem: AdapterItem): Boolean = viewType == newItem.viewType
}
