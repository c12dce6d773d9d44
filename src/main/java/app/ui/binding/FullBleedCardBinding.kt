/*
 * Binds a full-bleed action card layout, a MaterialCardView holding a background ImageView.
 * setVariable stores the click handler, item or localize value, sets that variable's dirty bit and
 * requests a rebind. executeBindings then takes and clears the bits under the instance lock and
 * updates only the views whose inputs changed. The handler and localize value are read only at
 * click time in onItemClick, so changing either of them alone updates no view.
 */
package app.ui.binding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import listener.ClickDispatcher
import app.listeners2.OnItemClickListener
import com.ralvolia.feature.search.api.action.ActionCard
import com.google.android.material.card.MaterialCardView
import search.items.CardClickHandler
import search.items.CardItem
import search.items.FullBleedActionCardItem

class FullBleedCardBinding(root: View) : ViewDataBinding(null, root, 0), OnItemClickListener {
  public var item: FullBleedActionCardItem? = null

  public var clickHandler: CardClickHandler? = null

  public var localize: Int? = null

  public val bgImage: ImageView

  // Dirty bits: 0x1 click handler, 0x2 localize, 0x4 item, 0x8 listener setup
  public var mDirtyFlags: Long

  public val card: MaterialCardView

  private val viewClickhandlerAndroidViewViewOnClickListener: ClickDispatcher

  init {
    // mapBindings returns the layout's two bound views by index: 0 is the card and 1 is the
    // background image.
    val map: Array<Any?> = ViewDataBinding.mapBindings(null, root, 2, null, null)
    this.bgImage = map[1] as ImageView
    this.mDirtyFlags = -1L
    bgImage.setTag(null)
    this.card = map[0] as MaterialCardView
    card.setTag(null)
    setRootTag(root)
    this.viewClickhandlerAndroidViewViewOnClickListener = ClickDispatcher(this, 1, 2)
    // invalidateAll replaces the initial -1 with the listener bit 0x8 alone, which is enough to
    // bind both the image and the click listener on the first pass.
    invalidateAll()
  }

  public override fun executeBindings() {
    var dirtyFlags: Long
    synchronized(this) {
        dirtyFlags = mDirtyFlags
        mDirtyFlags = 0
    }
    var itemBg: Drawable? = null
    val itemIcon: CardItem? = item
    // Mask 0xc matches an item change (0x4) or a full invalidate (0x8).
    if ((dirtyFlags and 0xcL) != 0L && itemIcon != null) {
      val context = root.context
      // Any failure while loading the drawable is caught by runCatching and yields null, including
      // an action card that is not ActionCard.FullBleed.
      itemBg = runCatching {
        context.getDrawable((itemIcon.actionCard as ActionCard.FullBleed).bg)
      }.getOrNull()
    }
    // This also runs when item is null, so clearing the item clears the image.
    if ((dirtyFlags and 0xcL) != 0L) {
      bgImage.setImageDrawable(itemBg)
    }
    // No setter sets 0x8, so the click listener is attached only after invalidateAll.
    if ((dirtyFlags and 0x8L) != 0L) {
      card.setOnClickListener(viewClickhandlerAndroidViewViewOnClickListener)
    }
  }

  /**
   * Returns true while any dirty bit is set, until executeBindings has consumed the bits.
   */
  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  public override fun invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, so bits set earlier by the setters are replaced; 0x8 still
        // covers the image and listener updates.
        mDirtyFlags = 8
    }
    requestRebind()
  }

  public override fun onFieldChange(
    localFieldId: Int,
    `object`: Any?,
    fieldId: Int,
  ): Boolean {
    // No observable fields are tracked, so field changes never mark this binding dirty.
    return false
  }

  public override fun onItemClick(index: Int, v: View) {
    val clickHandlerOnItemClick: CardClickHandler? = clickHandler
    val itemOnItemClick: Int? = localize
    val itemItemClick: CardItem? = item
    // Without a handler the click is ignored; item and localize are passed along even when they
    // are null.
    if (clickHandlerOnItemClick != null) {
      clickHandlerOnItemClick.onCardClick(v, itemItemClick, itemOnItemClick)
    }
  }

  /**
   * Ids 6, 7 and 8 set clickHandler, item and localize. A value of the wrong type throws
   * ClassCastException, and any other id returns false to signal that this layout lacks that
   * variable.
   */
  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    when(variableId) {
      6 -> {
        clickHandler = variable as CardClickHandler?
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(6)
        super.requestRebind()
      }
      8 -> {
        localize = variable as Int?
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(8)
        super.requestRebind()
      }
      7 -> {
        item = variable as FullBleedActionCardItem?
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(7)
        super.requestRebind()
      }
      else -> {
        variableSet = false
      }
    }
    return variableSet
  }
}
