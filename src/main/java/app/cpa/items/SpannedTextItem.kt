/*
 * Holds styled text for one row of the offer screen. Bind sets LinkMovementMethod on the text view
 * so that link spans respond to taps. Diffing treats any two text rows as one item and compares
 * them by their text.
 */
package app.cpa.items

import android.text.Spanned
import android.text.method.LinkMovementMethod
import app.binding.SpannedTextBinding
import app.cpa.CpaLayoutRes
import feature.binding.BindingViewHolder
import listitem.AdapterItem
import listitem.BindableItem
import listitem.DiffItem

class SpannedTextItem(val text: Spanned) : AdapterItem, BindableItem, DiffItem {
    override val viewType: Int = CpaLayoutRes.feature_cpa_activity_cpa_offer_item_spanned

    override fun bind(holder: BindingViewHolder) {
        (holder.binding as SpannedTextBinding).textView.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun areContentsSame(newItem: AdapterItem): Boolean {
        return (newItem as? SpannedTextItem)?.text == text
    }

    override fun areItemsSame(newItem: AdapterItem): Boolean = newItem is SpannedTextItem
}
