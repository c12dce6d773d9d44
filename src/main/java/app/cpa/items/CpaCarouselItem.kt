/*
 * Shows a list of offers as one horizontally paging carousel row. The constructor turns each offer
 * into a CpaOfferItem and submits the list to a CarouselAdapter that the item owns. Later, bind
 * hands that same adapter to the row's RecyclerView, together with a snap helper, margins and a
 * page indicator. Because the adapter is held by the item, every rebind of the row reuses the list
 * that was already submitted.
 */
package app.cpa.items

import androidx.recyclerview.widget.PagerSnapHelper
import app.binding.AbstractPagerIndicatorBinding
import app.cpa.CpaLayoutRes
import app.decor.PredicateMarginsDecoration
import app.util2.ComposeUtils
import carousel.CarouselAdapter
import com.ralvolia.core.search.data.model.CpaOffer
import feature.binding.BindingViewHolder
import ru.tinkoff.scrollingpagerindicator.RecyclerViewAttacher
import listitem.AdapterItem
import listitem.BindableItem
import listitem.DiffItem
import recycler.ArticleHandlerHolder

class CpaCarouselItem(val offers: List<CpaOffer>?, articleHandler: ArticleHandlerHolder?) : AdapterItem, DiffItem, BindableItem {
    @JvmField val adapter: CarouselAdapter = CarouselAdapter(articleHandler, 0)
    private val snapHelper = PagerSnapHelper()
    override val viewType: Int = CpaLayoutRes.feature_cpa_layout_carousel

    init {
        // A null offer list leaves the adapter empty.
        offers?.let { o ->
            adapter.submitList(o.map { CpaOfferItem(it) })
        }
    }

    override fun bind(holder: BindingViewHolder) {
        val b = holder.binding as AbstractPagerIndicatorBinding

        // The decoration count marks whether the view is already set up. A recycled view that was
        // bound before therefore gets no second snap helper or margin decoration.
        if (b.recyclerView.itemDecorationCount == 0) {
            snapHelper.attachToRecyclerView(b.recyclerView)
            val margin = ComposeUtils.dpToPx(4)
            b.recyclerView.addItemDecoration(PredicateMarginsDecoration(margin, 0, margin, 0))
        }
        b.recyclerView.adapter = adapter
        // Start in the middle so the carousel can be scrolled both ways
        b.recyclerView.layoutManager?.scrollToPosition(Int.MAX_VALUE / 2)
        b.pagerIndicator.attachToPager(b.recyclerView, RecyclerViewAttacher())
    }

    override fun areContentsSame(newItem: AdapterItem): Boolean {
        // Content is equal when the offer lists are equal as List.equals defines it.
        return (newItem as? CpaCarouselItem)?.offers == offers
    }

    /**
     * All carousel rows share one view type, so any carousel row matches any other.
     */
    override fun areItemsSame(newItem: AdapterItem): Boolean = viewType == newItem.viewType
}
