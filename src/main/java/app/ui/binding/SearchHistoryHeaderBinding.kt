/*
 * Binds a search history header made of a manage label and an expand icon whose rotation follows
 * the item's expanded state. It extends SearchHistoryBinding, passing it the chip group from slot
 * 4, and stores the actions handler and item in fields that superclass provides. setVariable ORs
 * bits into dirtyFlags, and executeBindings clears them and sets the rotation. onItemClick treats
 * the actions object as a ScrollHintFragment, either to prompt about clearing history or to toggle
 * the expanded flag in its adapter.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.listeners2.OnItemClickListener
import app.search.res.FeatureSearchViewIds
import app.ui.scrollhint.ScrollHintFragment
import androidx.databinding.ViewDataBinding
import com.google.android.material.chip.ChipGroup
import listener.ClickDispatcher
import search.items.SearchHistoryItem
import search.items.SearchActions as SearchItemsHandler
import timber.log.Timber

class SearchHistoryHeaderBinding private constructor(
    root: View,
    bindings: Array<Any?>
) : SearchHistoryBinding(root, bindings[4] as ChipGroup), OnItemClickListener {

    /**
     * Bits: 1 actions, 2 item, 4 full rebind. init's invalidateAll replaces the -1 start value
     * with 4.
     */
    var dirtyFlags: Long = -1L

    val manageText: TextView

    val expandIcon: ImageView

    val manageClickListener: ClickDispatcher

    val expandClickListener: ClickDispatcher

    init {
        (bindings[0] as LinearLayout).tag = null
        manageText = bindings[1] as TextView
        manageText.tag = null
        expandIcon = bindings[2] as ImageView
        expandIcon.tag = null
        setRootTag(root)
        // Source ids 1 and 2 match the manage and expand branches of onItemClick.
        manageClickListener = ClickDispatcher(this, 1, 2)
        expandClickListener = ClickDispatcher(this, 2, 2)
        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (6 == variableId) {
            // Actions alone sets bit 1, which executeBindings never tests; the field is read only
            // when a click arrives.
            actions = variable as SearchItemsHandler?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            this.notifyPropertyChanged(6)
            requestRebind()
            return true
        } else if (7 == variableId) {
            item = variable as SearchHistoryItem?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
            }
            this.notifyPropertyChanged(7)
            requestRebind()
            return true
        }

        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun onItemClick(sourceView: Int, view: View?) {
        if (sourceView == 1){
            // Returns when no actions are set. Any actions object other than a ScrollHintFragment
            // throws ClassCastException.
            val host = (actions ?: return) as ScrollHintFragment
            Timber.d("onManageSearchHistory: ")
            // clearHistory is passed as a reference and not called, so nothing is cleared on this
            // line.
            com.bumptech.glide.c_2.f(host.requireActivity(), "Clear search history?", host::clearHistory).show()
        }else if (sourceView == 2){
            val host = (actions ?: return) as ScrollHintFragment
            Timber.d("onToggleFullSearchHistoryClick: ")
            val adapter = host.adapter
            // Toggles the first SearchHistoryItem in the host's adapter, not this binding's own
            // item. If the adapter has no such item, the click is ignored.
            val index = adapter.items.indexOfFirst {
                it is SearchHistoryItem
            }.takeIf{
                it>=0
            }?:return
            val item = adapter.getItem(index) as SearchHistoryItem?
            if(item!=null){
                item.expanded = !item.expanded
            }
            // Tells the adapter that the row at index changed; the flip is not pushed into this
            // binding's flags.
            adapter.notifyItemChanged(index)
        }
    }

    override fun executeBindings() {
        var expanded = false
        var dirtyFlags = synchronized(this) {
            val dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
            dirtyFlags
        }
        var rotation = 0
        val item = item
        // Mask 6 means item (2) or full rebind (4). An expanded item gives a rotation of 180,
        // while a collapsed or null item gives 0, so the icon flips back on collapse.
        if ((dirtyFlags and 6L) != 0L) {
            expanded = item?.expanded?:false
            if ((dirtyFlags and 6L) != 0L) {
                dirtyFlags = if (expanded) {
                    dirtyFlags or 16L
                } else {
                    dirtyFlags or 8L
                }
            }

            if (expanded) {
                rotation = 180
            }
        }
        if ((4L and dirtyFlags) != 0L) {
            manageText.setOnClickListener(manageClickListener)
            expandIcon.setOnClickListener(expandClickListener)
        }
        if ((dirtyFlags and 6L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            expandIcon.rotation = rotation.toFloat()
        }
    }

    companion object {
        @JvmField
        val VIEW_IDS = SparseIntArray().apply {
            // chip_group_container maps to slot 3 and chip_group to slot 4, the slot the primary
            // constructor hands to the superclass.
            put(FeatureSearchViewIds.chip_group_container, 3)
            put(FeatureSearchViewIds.chip_group, 4)
        }
    }

    /**
     * Asks mapBindings for five slots. init reads slots 0 to 2, and slot 4 is passed up to the
     * superclass.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 5, null, VIEW_IDS))

}
