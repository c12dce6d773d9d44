/*
 * A clock card that holds no data. Its identity is its layout id, and any two ClockCardItems have
 * equal content, so diffing never reports a change for it.
 */
package launcher.feed.cards

import app.resources2.LayoutIds
import items.AdapterItem
import items.DiffItem
import items.ItemMarker

class ClockCardItem : AdapterItem, DiffItem, ItemMarker {

    override val layoutResId: Int = LayoutIds.ccv_clock

    override fun areItemsTheSame(newItem: AdapterItem): Boolean = layoutResId == newItem.layoutResId

    override fun areContentsTheSame(newItem: AdapterItem): Boolean = newItem is ClockCardItem
}
