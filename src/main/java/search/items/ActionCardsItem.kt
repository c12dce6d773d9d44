/*
 * Adapter row holding a horizontal RecyclerView of action cards. On each bind it restores the
 * scroll state kept on the item. The first bind of a view also sets up the inner list: spacing,
 * padding, a listener that saves the state into savedLayoutState when the scroll state returns to
 * 0 (idle), a first scroll to the last card and center snapping.
 */
package search.items

import android.os.Parcelable
import app.decor.SpacingItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterItem
import app.adapter.BindableItem
import app.adapter.DiffItem
import callbacks.LifecycleCallbacks
import app.recycler.CenterSnapHelper as ActionCardsSnapHelper
import app.search.res.FeatureSearchLayouts
import app.ui.binding.RecyclerListBinding2
import feature.binding.BindingViewHolder

class ActionCardsItem(
    val adapter: LifecycleCallbacks,
    val paddingHorizontal: Int,
    val paddingVertical: Int,
) : AdapterItem, DiffItem, BindableItem {

    override val viewType: Int
        get() = FeatureSearchLayouts.feature_search2_item_action_cards

    val decorationSpacing: Int = paddingHorizontal
    /**
     * Kept across rebinds. It stays null until the inner list first goes idle, and while it is
     * null the first setup scrolls to the last card.
     */
    var savedLayoutState: Parcelable? = null


    override fun bind(holder: BindingViewHolder) {
        val binding = holder.binding as RecyclerListBinding2
        binding.recyclerView.layoutManager?.onRestoreInstanceState(savedLayoutState)

        val rv = binding.recyclerView
        // An existing decoration marks a recycled view that is already set up, so the decoration,
        // listeners and snap helper are not added a second time.
        val alreadySetup: Boolean = rv.itemDecorationCount > 0

        if (!alreadySetup) {
            rv.addItemDecoration(SpacingItemDecoration(decorationSpacing))
            // Padding is set only when at least one value is positive. For example, 16 and 0 give
            // 16 left and right and 0 top and bottom; two zeros leave the layout's own padding.
            if (paddingHorizontal > 0 || paddingVertical > 0)
                rv.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)

            rv.clearOnScrollListeners()

            rv.addOnScrollListener(ItemScrollListener(
                kind = 0,
                target = this@ActionCardsItem,
            ))

            // Without a restored position, scroll to the last card once the first child attaches
            if (savedLayoutState == null) {
                getRecyclerView(holder).addOnChildAttachStateChangeListener(LastItemAttachListener(
                    owner = this@ActionCardsItem,
                    holder = holder,
                ))
            }
            ActionCardsSnapHelper().attachToRecyclerView(rv)

        }

    }

    /**
     * Any two ActionCardsItem instances count as the same content, so a new instance never reports
     * a change.
     */
    override fun isContentSame(newItem: AdapterItem): Boolean {
        return newItem is ActionCardsItem
    }

    override fun isItemSame(newItem: AdapterItem): Boolean {
        return viewType == newItem.viewType
    }


    fun getRecyclerView(h: BindingViewHolder): RecyclerView {
        return (h.binding as RecyclerListBinding2).recyclerView
    }
}
