/*
 * One recent source entry. All RecentSourceItems count as the same item, and their content differs
 * only when their Source2 values are not equal.
 */
package launcher.feed.cards

import app.article.model.Source2
import app.resources2.LayoutIds
import items.AdapterItem
import items.DiffItem

class RecentSourceItem(val source: Source2) : AdapterItem, DiffItem {

    override val layoutResId: Int = LayoutIds.ccv_recent_source

    override fun areItemsTheSame(newItem: AdapterItem): Boolean = newItem is RecentSourceItem

    override fun areContentsTheSame(newItem: AdapterItem): Boolean =
            (newItem is RecentSourceItem) && source == newItem.source
}
