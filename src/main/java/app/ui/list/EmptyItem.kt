/*
 * List row for an empty result, identified by its code and text and drawn with one fixed layout.
 */
package app.ui.list

import android.view.View
import app.listeners.SwitchClickListener
import app.search.res.FeatureSearchLayouts
import adapter.AdapterItem
import adapter.DiffItem

class EmptyItem(
    val code: Int,
    val text: String,
    clickListener: SwitchClickListener?,
) : AdapterItem, DiffItem {
    /**
     * The SwitchClickListener argument is assigned here as a View.OnClickListener.
     */
    val clickListener: View.OnClickListener? = clickListener
    val layoutId = FeatureSearchLayouts.feature_search2_item_empty

    override fun viewType(): Int {
        return layoutId
    }

    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return newItem is EmptyItem && code == newItem.code && text == newItem.text
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        // Once code and text match, any item with the same layout counts as unchanged.
        return layoutId == newItem.viewType()
    }
}
