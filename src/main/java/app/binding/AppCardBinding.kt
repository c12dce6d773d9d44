/*
 * Binds one of two card layouts, chosen by variant. Variant 0 shows a CpaContentItem's rating,
 * install count and age rating as text, and variant 1 shows an EmptyItem's image, text and click
 * listener. The constructor maps the layout's views once and then calls invalidateAll, which sets
 * dirtyFlags and requests a rebind. setVariable stores the item for id 7 and sets bit 1.
 * executeBindings later takes and clears dirtyFlags under the lock and writes the views only when
 * bit 1 or bit 2 was set.
 */
package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.cpa.items.CpaContentItem
import app.ui.list.EmptyItem
import com.ralvolia.core.ui.databinding.ImageViewBindingAdapters
import com.google.android.material.card.MaterialCardView
import java.util.Locale

/**
 * BindingImpl
 * @suppress
 */
class AppCardBinding(
    root: View,
    val variant: Int,
) : ViewDataBinding(null, root, 0) {
    /**
     * Holds the rating text in variant 0 and the item text in variant 1.
     */
    val primaryText: TextView

    /**
     * Set through setVariable id 7 and read only by variant 0's executeBindings.
     */
    var boundItem: CpaContentItem? = null
    /**
     * Assigned only in init's variant 1 branch; reading it before assignment throws.
     */
    lateinit var imageView: ImageView
    /**
     * Assigned only when variant is not 1, and receives the install count.
     */
    lateinit var secondaryData: TextView
    /**
     * In variant 0 this is a TextView showing the age rating; in variant 1 it is the
     * MaterialCardView that receives the click listener.
     */
    val actionView: View
    var lastItem: EmptyItem? = null
    /**
     * Bit 1 marks a new item from setVariable, and bit 2 marks a full invalidation. The starting
     * value of -1 has every bit set until invalidateAll overwrites it with 2.
     */
    var dirtyFlags: Long = -1

    init {
        when {
            variant != 1 -> {
                // Maps four bound views: the root LinearLayout at index 0, the rating text at 1,
                // the install text at 2 and the age text at 3.
                val bindings: Array<Any?> =
                    mapBindings(null, root, 4, null, null)
                dirtyFlags = -1L
                (bindings[0] as LinearLayout).setTag(null)
                primaryText = bindings[1] as TextView
                primaryText.setTag(null)
                secondaryData = bindings[2] as TextView
                secondaryData.setTag(null)
                actionView = bindings[3] as TextView
                actionView.setTag(null)
                setRootTag(root)
                invalidateAll()
            }
            else -> {
                // Maps three bound views: the card at index 0, the image at 1 and the text at 2.
                val bindings: Array<Any?> =
                    mapBindings(null, root, 3, null, null)
                val image: ImageView = bindings[1] as ImageView
                val text: TextView = bindings[2] as TextView
                imageView = image
                primaryText = text
                dirtyFlags = -1
                image.setTag(null)
                actionView = bindings[0] as MaterialCardView
                actionView.setTag(null)
                primaryText.setTag(null)
                setRootTag(root)
                invalidateAll()
            }
        }
    }

    override fun invalidateAll() {
        // Overwrites the flags instead of OR-ing them, so a pending bit 1 is replaced by bit 2.
        // Both bits pass the and-3 test in executeBindings, so the rebind still writes the views.
        synchronized(this) { dirtyFlags = 2L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        // Stays true while any dirty bit, including the initial -1, has not been consumed.
        synchronized(this) { if (dirtyFlags != 0L) return true }
        return false
    }

    /**
     * Id 7 is the only accepted variable. Its value is cast to CpaContentItem in variant 0 and to
     * EmptyItem otherwise, so a value of the wrong type throws ClassCastException. Any other id
     * returns false.
     */
    override fun setVariable(id: Int, data: Any?): Boolean {
        when (variant) {
            0 -> {
                if (7 == id) {
                    boundItem = data as CpaContentItem?
                    synchronized(this) { dirtyFlags = dirtyFlags or 1 }
                    notifyPropertyChanged(7)
                    super.requestRebind()
                    return true
                }
                return false
            }
            else -> {
                if (7 == id) {
                    lastItem = data as EmptyItem?
                    synchronized(this) { dirtyFlags = dirtyFlags or 1 }
                    notifyPropertyChanged(7)
                    super.requestRebind()
                    return true
                }
                return false
            }
        }
    }

    public override fun onFieldChange(id: Int, other: Any?, fieldId: Int): Boolean = false

    public override fun executeBindings() {
        when (variant) {
            0 -> {
                // Reads and clears the flags in one synchronized step. A setVariable call that
                // arrives during the pass sets a fresh bit and requests another rebind instead of
                // being lost.
                val item = synchronized(this) {
                    val flags = dirtyFlags
                    dirtyFlags = 0
                    flags
                }
                var displayRating: String? = null
                var contentRating: String? = null
                val typedItem: CpaContentItem? = boundItem
                if ((item and 3L) != 0L && typedItem != null) {
                    // Locale.US keeps a dot as the decimal separator; for example, a rating of
                    // 4.56 becomes "4.6".
                    displayRating = String.format(Locale.US, "%.1f", typedItem.content.rating.toFloat())
                    // Commas and a trailing plus are stripped before parsing, so "1,000,000+"
                    // gives 1000000. Any other non-digit text makes toLong throw
                    // NumberFormatException.
                    val raw = typedItem.content.installsText.replace(",", "").removeSuffix("+").toLong()
                    // Picks the largest bucket that does not exceed the count: 1000000 gives "1M+"
                    // and 7500 gives "5K+". Anything below 5, including 0 or a negative value,
                    // gives "1+".
                    contentRating = when {
                        raw >= 10_000_000_000L -> "10B+"
                        raw >= 5_000_000_000L -> "5B+"
                        raw >= 1_000_000_000L -> "1B+"
                        raw >= 500_000_000L -> "500M+"
                        raw >= 100_000_000L -> "100M+"
                        raw >= 50_000_000L -> "50M+"
                        raw >= 10_000_000L -> "10M+"
                        raw >= 5_000_000L -> "5M+"
                        raw >= 1_000_000L -> "1M+"
                        raw >= 500_000L -> "500K+"
                        raw >= 100_000L -> "100K+"
                        raw >= 50_000L -> "50K+"
                        raw >= 10_000L -> "10K+"
                        raw >= 5_000L -> "5K+"
                        raw >= 1_000L -> "1K+"
                        raw >= 500L -> "500+"
                        raw >= 100L -> "100+"
                        raw >= 50L -> "50+"
                        raw >= 10L -> "10+"
                        raw >= 5L -> "5+"
                        else -> "1+"
                    }
                }
                var ageRating: String? = null
                // Maps the content rating text to an age label, for example "Everyone 10+" to
                // "10+"; any value not listed gives "NR".
                if ((item and 3L) != 0L && typedItem != null) ageRating =
                    when (typedItem.content.contentRating) {
                        "Everyone" -> "1+"
                        "Everyone 10+" -> "10+"
                        "Teen", -> "13+"
                        "Mature 17+" -> "17+"
                        "Adults only 18+" -> "18+"
                        else -> "NR"
                    }
                // If flags are set but no item is bound, all three texts are set to null, which
                // clears the card.
                if ((item and 3L) != 0L) {
                    TextBindingAdapters.setText(primaryText, displayRating)
                    TextBindingAdapters.setText(secondaryData, contentRating)
                    TextBindingAdapters.setText(actionView as TextView, ageRating)
                }
            }
            else -> {
                val item = synchronized(this) {
                    val flags = dirtyFlags
                    dirtyFlags = 0
                    flags
                }
                val option = lastItem
                var itemText: String? = null
                var itemClickListener: View.OnClickListener? = null
                var itemCode: Int = 0
                // When lastItem is null the defaults stay in place, so null text, no listener and
                // image code 0 are bound, clearing the previous item.
                if (((item and 3L)) != 0L) {
                    if (option != null) {
                        itemText = option.text
                        itemClickListener = option.clickListener
                        itemCode = option.code
                    }
                }
                if ((item and 3L) != 0L) {
                    // itemCode is passed to bindSrc as the image source value.
                    ImageViewBindingAdapters.bindSrc(imageView, itemCode)
                    actionView.setOnClickListener(itemClickListener)
                    TextBindingAdapters.setText(primaryText, itemText)
                }
            }
        }
    }
}
