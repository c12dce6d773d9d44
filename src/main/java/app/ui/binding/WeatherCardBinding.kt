/*
 * Binds a weather action card on top of OfferItemBinding and fills the inherited icon and two text
 * views from the item's ActionCard.Weather. setVariable records the item, action handler or
 * localize value with a dirty bit and requests a rebind. executeBindings consumes the bits under
 * the lock and refreshes the icon, name and temperature together. onItemClick reads the handler,
 * item and localize value when the click happens. Only an item change or a full invalidate changes
 * any view.
 */
package app.ui.binding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import listener.ClickDispatcher
import app.listeners2.OnItemClickListener
import app.search.res.FeatureSearchViewIds
import adapters.TextBindingAdapters
import com.ralvolia.feature.search.api.action.ActionCard
import com.google.android.material.card.MaterialCardView
import search.items.CardClickHandler
import search.items.CardItem
import search.items.WeatherActionCardItem

/**
 * The views are mapped by index and handed to the superclass: index 1 as the image, and indices 3
 * and 2 as the two text views. Index 0 is the card.
 */
class WeatherCardBinding private constructor(root: View, bindings: Array<Any?>) : OfferItemBinding(root,
    bindings[1] as ImageView, bindings[3] as TextView, bindings[2] as TextView), OnItemClickListener {

  /**
   * Five views are mapped. sViewsWithIds lets mapBindings find the view with id action_card_bg and
   * place it at index 4.
   */
  constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds))

  // Dirty bits: 0x1 item, 0x2 action handler, 0x4 localize, 0x8 listener setup
  public var mDirtyFlags: Long = -1L

  public val card: MaterialCardView

  private val viewClickhandlerAndroidViewViewOnClickListener: ClickDispatcher

  init {
    icon.setTag(null)
    titleText.setTag(null)
    valueText.setTag(null)
    this.card = bindings[0] as MaterialCardView
    card.setTag(null)
    setRootTag(root)
    this.viewClickhandlerAndroidViewViewOnClickListener = ClickDispatcher(this, 1, 2)
    // This replaces the initial -1 with the listener bit 0x8, which also triggers the first bind
    // of the icon and texts.
    invalidateAll()
  }

  public override fun executeBindings() {
    var dirtyFlags: Long
    synchronized(this) {
        dirtyFlags = mDirtyFlags
        mDirtyFlags = 0
    }
    var itemConvertForecastIconActionCardWeatherIcon: Drawable? = null
    var itemConvertForecastTVandroidDatabindingInverseBindingAdapterTextViewBindingTemperature: String? = null
    var itemName: String? = null
    val itemIcon: CardItem? = item
    // Mask 0x9 matches an item change (0x1) or a full invalidate (0x8). The item's actionCard must
    // be an ActionCard.Weather, because these casts sit outside runCatching and any other card
    // type throws.
    if ((dirtyFlags and 0x9L) != 0L && itemIcon != null) {
      val temp = (itemIcon.actionCard as ActionCard.Weather).temp
      // A null temperature shows as "-°", and a temperature of 21 shows as "21°".
      itemConvertForecastTVandroidDatabindingInverseBindingAdapterTextViewBindingTemperature =
          "${temp ?: '-'}°"
      val context = root.context
      val iconRes = (itemIcon.actionCard as ActionCard.Weather).icon
      // If there is no icon resource, or the drawable fails to load, the drawable stays null and
      // the icon is cleared.
      if (iconRes != null) {
        itemConvertForecastIconActionCardWeatherIcon =
            runCatching { context.getDrawable(iconRes) }.getOrNull()
      }
      // A null name becomes an empty string.
      itemName = (itemIcon.actionCard as ActionCard.Weather).name ?: ""
    }
    // This also runs when item is null, which pushes a null drawable and null texts to the views.
    if ((dirtyFlags and 0x9L) != 0L) {
      icon.setImageDrawable(itemConvertForecastIconActionCardWeatherIcon)
      TextBindingAdapters.setText(titleText, itemName)
      TextBindingAdapters.setText(valueText, itemConvertForecastTVandroidDatabindingInverseBindingAdapterTextViewBindingTemperature)
    }
    // Only invalidateAll sets 0x8, so the click listener is attached only on a full rebind.
    if ((dirtyFlags and 0x8L) != 0L) {
      card.setOnClickListener(viewClickhandlerAndroidViewViewOnClickListener)
    }
  }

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
        // This assigns 8 instead of OR-ing it in. Bits 0x2 and 0x4 affect no view, and 0x8 already
        // covers what 0x1 would update.
        mDirtyFlags = 8
    }
    requestRebind()
  }

  public override fun onFieldChange(
    localFieldId: Int,
    `object`: Any?,
    fieldId: Int,
  ): Boolean {
    return false
  }

  public override fun onItemClick(index: Int, v: View) {
    val actionHandlerOnItemClick: CardClickHandler? = actionHandler
    val itemOnItemClick: Int? = localize
    val itemItemClick: CardItem? = item
    // Without a handler the click does nothing; null item and localize values are passed through
    // unchanged.
    if (actionHandlerOnItemClick != null) {
      actionHandlerOnItemClick.onCardClick(v, itemItemClick, itemOnItemClick)
    }
  }

  /**
   * Ids 7, 6 and 8 set item, actionHandler and localize. A value of the wrong type throws
   * ClassCastException, and an unknown id returns false.
   */
  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    when(variableId) {
      7 -> {
        item = variable as WeatherActionCardItem?
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(7)
        super.requestRebind()
      }
      6 -> {
        actionHandler = variable as CardClickHandler?
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(6)
        super.requestRebind()
      }
      8 -> {
        localize = variable as Int?
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(8)
        super.requestRebind()
      }
      else -> {
        variableSet = false
      }
    }
    return variableSet
  }

  public companion object {
    @JvmField
    public val sViewsWithIds: SparseIntArray = SparseIntArray()

    init {
      // Maps the action_card_bg view id to binding slot 4, so that view is found by its id rather
      // than by a binding tag.
      sViewsWithIds.put(FeatureSearchViewIds.action_card_bg, 4)
    }
  }
}
