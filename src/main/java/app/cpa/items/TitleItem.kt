/*
 * Recycler item for an offer section title. Any two TitleItems count as the same row, and their
 * contents differ only when the title strings differ.
 */
package app.cpa.items

import app.cpa.CpaLayoutRes
import recycler.AdapterItem
import recycler.DiffItem

class TitleItem(@JvmField val title: String) : AdapterItem, DiffItem {
    val layoutRes = CpaLayoutRes.feature_cpa_activity_cpa_offer_item_title
    override fun getItemType(): Int = layoutRes
    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return newItem is TitleItem
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        return newItem is TitleItem &&
                title == newItem.title
    }
}
