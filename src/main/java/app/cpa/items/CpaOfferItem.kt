/*
 * Wraps one possibly null offer as a carousel page. Diffing pairs pages by view type and compares
 * offers with equals, so two null offers match.
 */
package app.cpa.items

import app.cpa.CpaLayoutRes
import com.ralvolia.core.search.data.model.CpaOffer
import listitem.AdapterItem
import listitem.DiffItem

class CpaOfferItem(@JvmField val offer: CpaOffer?) : AdapterItem, DiffItem {
    override val viewType: Int = CpaLayoutRes.feature_cpa_layout_carousel_item

    override fun areContentsSame(newItem: AdapterItem): Boolean {
        return (newItem as? CpaOfferItem)?.offer == offer
    }

    override fun areItemsSame(newItem: AdapterItem): Boolean = viewType == newItem.viewType
}
