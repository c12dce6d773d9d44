/*
 * Wraps a nested horizontal RecyclerView as one row of an outer list, holding its ItemAdapter,
 * padding and spacing. The viewType picked by the constructor decides the layout and which binding
 * class bind and getRecyclerView cast the holder to. Types 0 and 1 only get spacing. Any other
 * type also restores its scroll state and gets padding, a scroll listener, a one-shot
 * PreDrawAction pop-in and a snap helper, all installed once per RecyclerView.
 */
package search.items

import adapter.AdapterItem
import adapter.BindableItem
import adapter.DiffItem
import android.os.Parcelable
import app.decor.SpacingItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.search.res.FeatureSearchLayouts
import app.ui.binding.RecyclerGridBinding
import app.ui.binding.RecyclerListBinding
import app.ui.binding.RecyclerViewBinding
import carousel.CarouselAdapter
import com.ralvolia.core.search.data.model.SponsoredLink
import feature.binding.BindingViewHolder
import recycler.ItemAdapter
import app.recycler.CenterSnapHelper as SnapScrollHelper
import units.dpToPx

class CarouselRow : AdapterItem, DiffItem, BindableItem {

    var viewType = 0
    /**
     * Handed to the layout manager on each bind of types other than 0 and 1; null until something
     * assigns it.
     */
    var savedState: Parcelable? = null
    override var layoutRes: Int = 0
    val adapter: ItemAdapter
    private val horizontalPadding: Int
    private val verticalPadding: Int
    private val spacing: Int

    constructor(adapter: CarouselAdapter, index: Int) {
        viewType = index
        layoutRes = when (index) {
            1 -> FeatureSearchLayouts.feature_search2_item_sponsored_links_row_alt_b
            else -> FeatureSearchLayouts.feature_search2_item_sponsored_links_row_alt
        }
        this.adapter = adapter
        horizontalPadding = dpToPx(8)
        verticalPadding = dpToPx(4)
        spacing = horizontalPadding.coerceAtLeast(dpToPx(8))
    }

    /**
     * Leaves viewType and layoutRes at 0 unless a delegating constructor sets them.
     */
    constructor(adapter: ItemAdapter, padding: Int = 0, paddingVertical: Int = 0) {
        this.adapter = adapter
        horizontalPadding = padding
        verticalPadding = paddingVertical
        // Spacing is the larger of the padding and dpToPx(8): if dpToPx(8) returns 16, a padding
        // of 12 gives 16 and a padding of 24 gives 24.
        spacing = horizontalPadding.coerceAtLeast(dpToPx(8))
    }

    /**
     * Wraps each link in SponsoredLinkItem2 and submits the list before delegating, so both
     * paddings default to 0.
     */
    constructor(list: List<SponsoredLink>, listener: SponsoredLinkCallbacks) : this(
        ItemAdapter(listener).apply { submitList(list.map { SponsoredLinkItem2(it) }) }) {
        viewType = 2
        layoutRes = FeatureSearchLayouts.feature_search2_item_sponsored_links_row
    }

    /**
     * Only layoutRes is compared, so any two rows sharing a layout count as the same item.
     */
    override fun isItemTheSame(other: AdapterItem): Boolean = layoutRes == other.layoutRes

    override fun isContentTheSame(other: AdapterItem): Boolean {
        // Whether a rebuilt row counts as changed depends on how its adapter's equals is defined.
        return other is CarouselRow && adapter == other.adapter
    }

    override fun bind(holder: BindingViewHolder) {
        when (viewType) {
            0, 1 -> {
                // The decoration count check keeps a reused RecyclerView from stacking one more
                // decoration on each rebind.
                if (getRecyclerView(holder).itemDecorationCount == 0) getRecyclerView(holder).addItemDecoration(
                    SpacingItemDecoration(
                        dpToPx(8), dpToPx(8)
                    )
                )
            }

            else -> {
                val recyclerView = getRecyclerView(holder)
                // Runs on every bind, outside the guard below, so a reused view takes this row's
                // saved state.
                recyclerView.layoutManager?.onRestoreInstanceState(savedState)
                // The block runs only while the view has no decoration, so later binds keep the
                // padding and listeners set up here.
                if (recyclerView.itemDecorationCount == 0) {
                    // Add spacing item decoration
                    recyclerView.addItemDecoration(SpacingItemDecoration(spacing))

                    // Set RecyclerView padding
                    recyclerView.setPadding(
                        horizontalPadding, verticalPadding, horizontalPadding, verticalPadding
                    )

                    // Add scroll, pre-draw and snap listeners
                    recyclerView.clearOnScrollListeners()
                    recyclerView.addOnScrollListener(ItemScrollListener(this, 2))
                    recyclerView.viewTreeObserver.addOnPreDrawListener(
                        PreDrawAction(
                            0, this, holder
                        )
                    )
                    // SnapHelper.attachToRecyclerView throws IllegalStateException if a fling
                    // listener is already set, so it is attached only when none is.
                    if (recyclerView.onFlingListener == null) {
                        val snapHelper = SnapScrollHelper()
                        snapHelper.attachToRecyclerView(recyclerView)
                    }
                }
            }
        }
    }

    /**
     * A holder whose binding is not the class viewType expects makes the cast throw
     * ClassCastException.
     */
    fun getRecyclerView(holder: BindingViewHolder): RecyclerView {
        return when (viewType) {
            0 -> (holder.binding as RecyclerGridBinding).recyclerView
            1 -> (holder.binding as RecyclerListBinding).recyclerView
            else -> (holder.binding as RecyclerViewBinding).recyclerView
        }
    }
}
