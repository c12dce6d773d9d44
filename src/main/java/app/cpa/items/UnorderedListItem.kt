/*
 * Recycler item that holds a nested list of Spanned lines. Each line becomes a TextItem in an
 * ItemAdapter that is built once, when the item is created. Binding adds vertical spacing to the
 * nested RecyclerView only once per view. Diffing treats any two instances as the same row and
 * compares the lists element by element.
 */
package app.cpa.items

import android.text.Spanned
import app.cpa.CpaLayoutRes
import app.binding.RecyclerModelBinding
import app.decor.PredicateMarginsDecoration
import app.util2.ComposeUtils
import feature.binding.BindingViewHolder
import recycler.AdapterItem
import recycler.BindableItem
import recycler.DiffItem
import recycler.ItemAdapter

class UnorderedListItem(val items: ArrayList<Spanned>) : AdapterItem, BindableItem, DiffItem {
    val layoutRes = CpaLayoutRes.feature_cpa_activity_cpa_offer_item_unordered_list
    /**
     * Built when the item is constructed, from the items present at that moment.
     */
    val adapter = ItemAdapter(null).apply {
        submitList(this@UnorderedListItem.items.map { TextItem(it) })
    }
    override fun getItemType(): Int = layoutRes
    override fun onBind(holder: BindingViewHolder) {
        with(holder.binding as RecyclerModelBinding) {
            // Recycled views already carry the spacing decoration
            if (recyclerView.itemDecorationCount == 0) {
                // 8 dp converted to pixels, used as the second and fourth margin arguments.
                val v = ComposeUtils.dpToPx(8)
                recyclerView.addItemDecoration(
                    PredicateMarginsDecoration(
                        0,
                        v,
                        0,
                        v
                    )
                )
            }
        }
    }

    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return newItem is UnorderedListItem
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        // ArrayList equality compares each Spanned pairwise, in order.
        return newItem is UnorderedListItem &&
                items == newItem.items
    }
}
