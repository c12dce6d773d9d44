/*
 * Wraps one offer inside a category row. All such items share a view type, so diffing pairs them
 * by type and tells them apart by offer equality.
 */
package app.cpa.items

import app.cpa.CpaLayoutRes
import com.ralvolia.core.search.data.model.CpaOffer
import listitem.AdapterItem
import listitem.DiffItem

class CpaCategoryOfferItem(@JvmField val offer: CpaOffer) : AdapterItem, DiffItem {
    override val viewType: Int = CpaLayoutRes.feature_cpa_layout_category_item

    override fun areContentsSame(newItem: AdapterItem): Boolean {
        return (newItem as? CpaCategoryOfferItem)?.offer == offer
    }

    override fun areItemsSame(newItem: AdapterItem): Boolean = viewType == newItem.viewType
}
