/*
 * Recycler item for one Spanned line in an offer's unordered list. Binding makes links inside the
 * view respond to taps. Diff callbacks treat any two TextItems as the same row and compare their
 * text for content changes.
 */
package app.cpa.items

import android.text.Spanned
import android.text.method.LinkMovementMethod
import app.cpa.CpaLayoutRes
import app.binding.AbstractSpannedTextBinding
import feature.binding.BindingViewHolder
import recycler.AdapterItem
import recycler.BindableItem
import recycler.DiffItem

class TextItem(@JvmField val text: Spanned) : AdapterItem, BindableItem, DiffItem {
    val layoutRes = CpaLayoutRes.feature_cpa_activity_cpa_offer_item_unordered_list_item
    override fun getItemType(): Int = layoutRes
    override fun onBind(holder: BindingViewHolder) {
        with(holder.binding as AbstractSpannedTextBinding) {
            // Without LinkMovementMethod, clickable spans in the text would not react to touches.
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        // Any TextItem matches, so a text change shows up as a content update, not a row
        // replacement.
        return newItem is TextItem
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        return newItem is TextItem &&
                text == newItem.text
    }
}
