/*
 * A bottom card item for diffing. Every BottomCardItem counts as the same item. Its content
 * changes only when the row, the column or the elements of the intent array differ; sectionId is
 * not compared.
 */
package launcher.feed.cards

import android.content.Intent
import app.resources2.LayoutIds
import items.AdapterItem
import items.DiffItem

class BottomCardItem(
        val rowIndex: Int,
        val columnIndex: Int,
        val sectionId: String,
        val intents: Array<Intent>
) :
        AdapterItem,
        DiffItem {

    override val layoutResId: Int = LayoutIds.ccv_card_bottom

    override fun areItemsTheSame(newItem: AdapterItem): Boolean = newItem is BottomCardItem

    override fun areContentsTheSame(newItem: AdapterItem): Boolean = (newItem is BottomCardItem)
            && rowIndex == newItem.rowIndex
            && columnIndex == newItem.columnIndex
            && intents.contentEquals(newItem.intents)
}
