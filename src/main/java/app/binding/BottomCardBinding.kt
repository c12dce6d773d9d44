/*
 * Binds a BottomCardItem to a section button inside a card and sends taps back to a
 * ContentHandler. setVariable stores the handler (id 6), an Int (id 8) or the item (id 7), sets a
 * dirty bit and requests a rebind. executeBindings later reads those bits and updates the button's
 * tint, text and click listener. A tap reaches the button's ClickDispatcher, which calls
 * onItemClick with index 1.
 */
package app.binding

import android.content.res.ColorStateList
import android.view.View
import androidx.databinding.ViewDataBinding
import com.ralvolia.news.launcher.custom.CustomContentViewImpl
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import launcher.feed.cards.BottomCardItem
import launcher.feed.cards.ContentHandler
import listener.ClickDispatcher

/**
 * The binding of the launcher page's section button card (ccv_card_bottom): layout 1 of the
 * bindings merged into [LayoutDataBinding], with its fields under the same names.
 */
class BottomCardBinding(root: View) : ViewDataBinding(null, root, 0), DataBindingTarget {
    @JvmField var mData: Any? = null
    @JvmField var mExtra: Any? = null
    @JvmField var mItem: Any? = null
    @JvmField var mModel: Any? = null
    @JvmField var mTarget: Any? = null
    /**
     * Bits: 1 handler, 2 Int, 4 item, 8 full refresh. Only 4 and 8 change views, so setting a new
     * handler alone redraws nothing.
     */
    @JvmField var dirtyFlags: Long = 0L

    init {
        // Index 0 is the card root and index 1 is the button.
        val views = mapBindings(null, root, 2, null, null)
        dirtyFlags = -1L
        (views[0] as MaterialCardView).setTag(null)
        val button = views[1] as MaterialButton
        mModel = button
        button.setTag(null)
        setRootTag(root)
        mData = ClickDispatcher(this, 1, 1)
        // Replaces the -1 set above with 8, so the first pass sets the tint, the text and the
        // listener.
        invalidateAll()
    }

    override fun onItemClick(position: Int, childView: View) {
        val callback = mItem as ContentHandler?
        val columnIndex = mExtra as Int?
        val item = mTarget as BottomCardItem?
        if (callback != null && item != null) {
            val sectionId = item.sectionId
            val intents = item.intents
            // Throws if a handler and an item are bound but variable 8 never was.
            columnIndex!!
            (callback as CustomContentViewImpl).onSectionButtonClicked(
                childView,
                sectionId,
                intents
            )
        }
    }

    public override fun executeBindings() {
        val flags: Long
        synchronized(this) {
            flags = dirtyFlags
            // Clearing under the lock means a setVariable during this pass schedules its own
            // rebind instead of being lost.
            dirtyFlags = 0L
        }
        val item = mTarget as BottomCardItem?
        var color = 0
        var text = 0
        if ((12L and flags) != 0L && item != null) {
            color = item.rowIndex
            // rowIndex becomes the tint color and columnIndex a string resource id. With no item,
            // both stay 0.
            text = item.columnIndex
        }
        // Mask 12 means item or full refresh. Flags 4 after setVariable(7, item) update the tint
        // and text, but 4 and 8 is 0, so the listener is left alone.
        if ((flags and 12L) != 0L) {
            // View.setBackgroundTintList exists only from API 21.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                (mModel as MaterialButton).setBackgroundTintList(ColorStateList.valueOf(color))
            }
            val model = mModel as MaterialButton
            model.setText(text)
        }
        if ((flags and 8L) != 0L) {
            val model = mModel as MaterialButton
            model.setOnClickListener(mData as ClickDispatcher?)
        }
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun invalidateAll() {
        // Assigns rather than ORs. Since 8 also passes the 12 mask, every view is redone.
        synchronized(this) { dirtyFlags = 8L }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var handled = true
        if (6 == variableId) {
            mItem = variable as ContentHandler?
            synchronized(this) { dirtyFlags = dirtyFlags or 1L }
            notifyPropertyChanged(6)
            requestRebind()
        } else if (8 == variableId) {
            mExtra = variable as Int?
            synchronized(this) { dirtyFlags = dirtyFlags or 2L }
            notifyPropertyChanged(8)
            requestRebind()
        } else if (7 == variableId) {
            mTarget = variable as BottomCardItem?
            synchronized(this) { dirtyFlags = dirtyFlags or 4L }
            notifyPropertyChanged(7)
            requestRebind()
        } else {
            handled = false
        }
        return handled
    }
}
