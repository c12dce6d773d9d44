/*
 * Shows one category row whose offers appear in a nested list. The constructor converts each offer
 * into a CpaCategoryOfferItem and submits the list to an ItemAdapter that the item owns. When the
 * row's RecyclerView has no decorations yet, bind gives it centre snapping and an 8 dp margin
 * decoration.
 */
package app.cpa.items

import app.binding.ProgressListBindingImpl
import app.cpa.CpaLayoutRes
import app.recycler.CenterSnapHelper
import app.util2.ComposeUtils
import com.ralvolia.core.search.data.model.CpaOffer
import feature.binding.BindingViewHolder
import listitem.AdapterItem
import listitem.BindableItem
import listitem.DiffItem
import recycler.ArticleHandlerHolder
import recycler.ItemAdapter

class CpaCategoryItem2(val category: String, val offers: List<CpaOffer>, articleHandler: ArticleHandlerHolder?) : AdapterItem, DiffItem, BindableItem {
    val adapter: ItemAdapter = ItemAdapter(articleHandler)
    override val viewType: Int = CpaLayoutRes.feature_cpa_layout_category

    init {
        adapter.submitList(offers.map { CpaCategoryOfferItem(it) })
    }

    override fun bind(holder: BindingViewHolder) {
        val b = holder.binding as ProgressListBindingImpl

        // Setup runs only while the view has no decorations, so a rebound view keeps a single snap
        // helper and a single margin decoration.
        if (b.recyclerView.itemDecorationCount == 0) {
            CenterSnapHelper().attachToRecyclerView(b.recyclerView)
            val margin = ComposeUtils.dpToPx(8)
            b.recyclerView.addItemDecoration(app.decor.PredicateMarginsDecoration(margin, 0, 0, 0))
        }
    }

    override fun areContentsSame(newItem: AdapterItem): Boolean {
        // Content matches only when both the category name and the offer list are equal. Any other
        // item type yields false.
        return (newItem as? CpaCategoryItem2)?.let { it.category == category && it.offers == offers } == true
    }

    override fun areItemsSame(newItem: AdapterItem): Boolean = viewType == newItem.viewType
}
