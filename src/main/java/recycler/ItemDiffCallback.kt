/*
 * Tells DiffUtil how to match old and new adapter items. A DiffItem decides identity and content
 * with its own methods, and any other item falls back to equals for both checks.
 */
package recycler

import androidx.recyclerview.widget.DiffUtil
import feature.items.AdapterItem
import feature.items.DiffItem

class ItemDiffCallback(
	val oldList: List<AdapterItem>, val newList: List<AdapterItem>,
) : DiffUtil.Callback() {
	override fun getNewListSize() = newList.size

	override fun getOldListSize() = oldList.size

	override fun areItemsTheSame(
		oldItemPosition: Int, newItemPosition: Int,
	): Boolean {
		val o1 = oldList[oldItemPosition]
		val o2 = newList[newItemPosition]

		// Only the old item's type is checked, so the new item can be any AdapterItem.
		return if (o1 is DiffItem) {
			o1.isSameItemAs(o2)
		} else {
			o1 == o2
		}
	}

	override fun areContentsTheSame(
		oldItemPosition: Int, newItemPosition: Int,
	): Boolean {
		val o1 = oldList[oldItemPosition]
		val o2 = newList[newItemPosition]

		return if (o1 is DiffItem) {
			o1.hasSameContentsAs(o2)
		} else {
			o1 == o2
		}
	}
}
