/*
 * Binds the clock card, whose three TextClocks are found by id but receive no data here. The only
 * binding work is attaching the ClickDispatcher to the card after invalidateAll has set bit 8. A
 * card click lands in onItemClick, which asks the launcher to open the alarms screen. When no
 * activity can take that intent, it logs the error and shows a toast.
 */
package ui.binding

import android.content.Intent
import android.provider.AlarmClock
import android.util.SparseIntArray
import android.view.View
import android.widget.TextClock
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.binding.BaseDataBinding
import app.binding.DataBindingTarget
import app.extensions.showToast
import app.extensions.startActivitySafely
import app.resources2.StringResources
import app.resources2.ViewIds
import com.ralvolia.news.launcher.custom.CustomContentViewImpl
import com.google.android.material.card.MaterialCardView
import launcher.feed.cards.ClockCardItem
import launcher.feed.cards.ContentHandler
import listener.ClickDispatcher
import timber.log.Timber

class ClockCardBinding(root: View) :
    BaseDataBinding(null, root, 0), DataBindingTarget {
    // views
    val card: MaterialCardView
    // listeners
    val clickListener: ClickDispatcher
    // state
    var dirtyFlags: Long = -1L

    /**
     * Slot 0 is the root layout and slot 1 the card; slots 2 to 4 hold the TextClocks located
     * through ViewIdMap.
     */
    init {
        val bindings = ViewDataBinding.mapBindings(
            null,
            root,
            CHILD_COUNT,
            null,
            ViewIdMap
        )
        bindings[4] as TextClock
        bindings[2] as TextClock
        bindings[3] as TextClock
        (bindings[0] as ConstraintLayout).setTag(null)
        this.card = (bindings[1] as MaterialCardView).apply {
            setTag(null)
        }
        setRootTag(root)
        clickListener = ClickDispatcher(this, 1, 1)
        invalidateAll()
    }

    public override fun executeBindings() {
        // The local shadows the field; only this.dirtyFlags is shared and reset under the lock.
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        // The item, handler and position bits are never tested, so only a full invalidation does
        // any work.
        if ((dirtyFlags and 8L) != 0L) {
            this.card.setOnClickListener(clickListener)
        }
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var set = true
        // Bit order differs from the article cards: handler is 1, position 2, item 4. Example:
        // setting the item leaves flags at 4, and 4 and 8 is 0, so the next pass changes nothing.
        if (6 == variableId) {
            tag = value as ContentHandler?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1
            }
            notifyPropertyChanged(6)
            requestRebind()
        } else if (8 == variableId) {
            position = value as Int?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2
            }
            notifyPropertyChanged(8)
            requestRebind()
        } else if (7 == variableId) {
            data = value as ClockCardItem?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4
            }
            notifyPropertyChanged(7)
            requestRebind()
        } else {
            set = false
        }
        return set
    }

    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return dirtyFlags != 0L }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8
        }
        requestRebind()
    }

    override fun onItemClick(sourceId: Int, view: View) {
        val handler: ContentHandler? = tag as ContentHandler?
        if (handler != null) {
            // The handler must be a CustomContentViewImpl, since the cast throws otherwise. With
            // no handler the click is ignored.
            val launcher = (handler as CustomContentViewImpl).launcher
            val intent = Intent(AlarmClock.ACTION_SHOW_ALARMS)
                .addCategory(Intent.CATEGORY_DEFAULT)

            // The failure branch covers the case named in the log message, where no activity
            // handles the intent; the user then sees a toast.
            launcher.startActivitySafely(intent).onFailure { error ->
                Timber.e(
                    error,
                    "onClockItemClicked: no activity found for AlarmClock.ACTION_SHOW_ALARMS"
                )
                handler.launcher.showToast(StringResources.toast_activity_not_found)
            }
        }
    }

    companion object {
        /**
         * Slots 0 to 4, matching the indices the init block casts.
         */
        private val CHILD_COUNT: Int = 5

        val ViewIdMap = SparseIntArray().apply {
            put(ViewIds.ccv_clock_hour, 2)
            put(ViewIds.ccv_clock_minute, 3)
            put(ViewIds.ccv_clock_ampm, 4)
        }
    }
}
