/*
 * Wraps an entire search history list as one recycler item for diffing.
 */
package app.history

import app.search.res.FeatureSearchLayouts
import recycler.AdapterItem
import recycler.DiffItem

/**
 * Single recycler item that holds an entire history list.
 */
class HistoryItem(val items: List<String>) : AdapterItem, DiffItem {
    override fun getItemType(): Int = FeatureSearchLayouts.feature_search2_item_search_history_alt_b
    override fun areContentsTheSame(newItem: AdapterItem): Boolean =
        newItem is HistoryItem && items == newItem.items
    /**
     * Any two HistoryItems count as the same row, and list equality in areContentsTheSame decides
     * whether that row rebinds.
     */
    override fun areItemsTheSame(newItem: AdapterItem): Boolean = getItemType() == newItem.getItemType()
}
