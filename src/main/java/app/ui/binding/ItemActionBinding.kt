/*
 * Binds a suggestion row made of a container, a leading icon, a title label and a trailing action
 * icon that shows only for dismissible items. The handler, item and position arrive through
 * setVariable or the public setters, and each ORs a bit into dirtyFlags before requesting a
 * rebind. executeBindings clears those bits and redraws from the item. Two ClickDispatcher
 * instances, built with source ids 1 and 2, pair with the two branches of onItemClick, which sends
 * container clicks and action-icon clicks to different handler methods.
 */
package app.ui.binding

import adapters.TextBindingAdapters
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.listeners2.OnItemClickListener
import com.ralvolia.core.theme.ThemeAttrs
import listener.ClickDispatcher
import androidx.databinding.ViewDataBinding
import items.SuggestClickHandler as ItemActionHandler
import search.items.SuggestItem

class ItemActionBinding private constructor(view: View, bindings: Array<Any?>) : ViewDataBinding(null, view, 0),OnItemClickListener {

    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 4, null, null))

    @JvmField
    var handler: ItemActionHandler? = null
    /**
     * Bits: 1 item, 2 handler, 4 position, 8 full rebind. The -1 start value is replaced by 8 when
     * init calls invalidateAll.
     */
    var dirtyFlags: Long = -1L
    @JvmField
    var item: SuggestItem? = null
    @JvmField
    var position: Int? = null
    val container: LinearLayout
    val iconView: ImageView
    val labelView: TextView
    val actionIcon: ImageView
    val actionClickListener: ClickDispatcher
    val containerClickListener: ClickDispatcher

    init {
        container = bindings[0] as LinearLayout
        container.tag = null
        iconView = bindings[1] as ImageView
        iconView.tag = null
        labelView = bindings[2] as TextView
        labelView.tag = null
        actionIcon = bindings[3] as ImageView
        actionIcon.tag = null
        setRootTag(view)
        // Source id 2 here and 1 for the container match the branches of onItemClick.
        actionClickListener = ClickDispatcher(this, 2, 2)
        containerClickListener = ClickDispatcher(this, 1, 2)
        invalidateAll()
    }

    override fun onItemClick(sourceView: Int, view: View?) {
        // Any other sourceView does nothing. A null handler returns quietly, but once a handler is
        // set, a null view, item or position throws at the !!.
        if(sourceView==1){
            val h = handler?:return
            h.onSuggestItemClicked(view!!,item!!,position!!)
        }else if(sourceView==2){
            val h = handler?:return
            h.onSuggestItemDeleteClicked(view!!,item!!,position!!)
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variable: Int, obj: Any?): Boolean {
        // Id 7 is the item, 6 the handler and 8 the position. Each goes through the matching
        // public setter, so direct calls and data binding mark the same bits.
        return when (7 == variable) {
            true -> {
                setItem(obj as SuggestItem?)
                true
            }
            else -> when(6==variable) {
                true -> {
                    setHandler(obj as ItemActionHandler?)
                    true
                }
                else -> if (8 != variable) {
                    false
                } else {
                    setPosition(obj as Int?)
                    true
                }
            }
        }
    }

    fun setItem(item: SuggestItem?) {
        this.item = item
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        notifyPropertyChanged(7)
        super.requestRebind()
    }

    fun setHandler(itemActionHandler: ItemActionHandler?) {
        this.handler = itemActionHandler
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        notifyPropertyChanged(6)
        super.requestRebind()
    }

    fun setPosition(position: Int?) {
        this.position = position
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
        }
        this.notifyPropertyChanged(8)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun executeBindings() {
        var isDismissible = false
        var str: String? = null
        var drawable: Drawable? = null
        var visibility = 0
        // Declared var because bits 16 or 32 are ORed into this local copy below; the field itself
        // stays cleared.
        var dirtyFlags = synchronized(this) {
            val dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
            dirtyFlags
        }
        val suggestItem = item
        // Mask 9 means item (1) or full rebind (8). Handler or position changes alone redraw
        // nothing, since clicks read those fields directly.
        if ((dirtyFlags and 9L) != 0L) {
            if (suggestItem != null) {
                isDismissible = suggestItem.dismissible
                str = suggestItem.title
                val context: Context = root.context
                // mutate gives this drawable its own state, so the tint below does not spread to
                // other drawables loaded from the same resource. A missing drawable leaves
                // drawable null, which clears the icon.
                val icon = context.getDrawable(suggestItem.iconRes)?.mutate()
                if (icon != null) {
                    val tintAttr = suggestItem.tintAttr
                    // Zero means the icon keeps its own colors
                    if (tintAttr != 0) {
                        icon.setTint(ThemeAttrs.getColorAttr(context, tintAttr))
                    }
                    drawable = icon
                }
            }
            if ((dirtyFlags and 9L) != 0L) {
                dirtyFlags = if (isDismissible) {
                    dirtyFlags or 32L
                } else {
                    dirtyFlags or 16L
                }
            }
            if (!isDismissible) {
                // Dismissible items keep 0, which is View.VISIBLE. A null item also lands here as
                // not dismissible, so the action icon is hidden and the title and icon are
                // cleared.
                visibility = View.GONE
            }
        }
        // Listeners are attached only on full rebinds, since they never change.
        if ((8L and dirtyFlags) != 0L) {
            container.setOnClickListener(containerClickListener)
            actionIcon.setOnClickListener(actionClickListener)
        }
        if ((dirtyFlags and 9L) != 0L) {
            iconView.setImageDrawable(drawable)
            TextBindingAdapters.bindText(labelView, str)
            actionIcon.setVisibility(visibility)
        }
    }

    companion object {
        @JvmField
        val DEFAULT = 0
    }
}
