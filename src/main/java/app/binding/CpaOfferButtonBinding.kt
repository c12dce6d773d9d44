/*
 * Binds a button row for a CPA offer and launches the offer's intent when the button is clicked.
 * setVariable stores the listener (id 6), the button item (id 7) and the position (id 8) in
 * base-class fields, each with its own dirty bit. executeBindings applies the item's text and icon
 * when bit 4 or the full-invalidation bit 8 is set. A ClickDispatcher built with this binding is
 * attached to the button. onItemClick starts the item's intent; on success it records the click
 * and logs two analytics events, and on failure it logs the error and shows a toast.
 */
package app.binding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.analytics.Analytics
import app.cpa.R
import app.cpa.items.CpaButtonItem
import app.cpa.items.CpaListener
import app.extensions.showToast
import app.extensions.startActivitySafely
import com.amplitude.android.utilities.f_2
import app.res.AdStrings
import com.ralvolia.core.ui.recyclerview.loop.helpers.addNewTaskClearTopFlags
import com.ralvolia.feature.cpa.ui.CpaOfferActivity
import com.ralvolia.feature.cpa.ui.vm.CpaInstallsViewModel
import com.google.android.material.button.MaterialButton
import listener.ClickDispatcher
import listener.ItemClickListener
import timber.log.Timber

/**
 * BindingImpl
 * @suppress
 */
class CpaOfferButtonBinding(
    root: View,
) : BaseDataBinding(null, root, 0), ItemClickListener {
    /**
     * The only bound button; executeBindings sets its text, icon and click listener.
     */
    val disclaimer: MaterialButton
    val clickListener: ClickDispatcher

    /**
     * Bit 1 is the listener, 2 the position, 4 the button item and 8 a full invalidation. It
     * starts at -1 so a rebind is pending before invalidateAll runs.
     */
    var dirtyFlags: Long = -1

    init {
        val bindings: Array<Any?> =
            mapBindings(null, root, 3, null, sViewsWithIds)
        val text: TextView = bindings[2] as TextView
        (bindings[0] as LinearLayout).setTag(null)
        disclaimer = bindings[1] as MaterialButton
        disclaimer.setTag(null)
        setRootTag(root)
        clickListener = ClickDispatcher(this, 1, 0)
        invalidateAll()
    }

    override fun invalidateAll() {
        // Bit 8 is the only bit that attaches the click listener, so the listener is set on a full
        // invalidation and not on each item change.
        synchronized(this) { dirtyFlags = 8L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (dirtyFlags != 0L) return true }
        return false
    }

    override fun setVariable(id: Int, data: Any?): Boolean {
        // Each id casts its value to its own type, so a value of the wrong type throws
        // ClassCastException; any other id returns false.
        if (6 == id) {
            tag = data as CpaListener?
            synchronized(this) { dirtyFlags = dirtyFlags or 1 }
            notifyPropertyChanged(6)
            super.requestRebind()
            return true
        } else if (7 == id) {
            this.data = data as CpaButtonItem?
            synchronized(this) { dirtyFlags = dirtyFlags or 4 }
            notifyPropertyChanged(7)
            super.requestRebind()
            return true
        } else if (8 == id) {
            position = data as Int?
            synchronized(this) { dirtyFlags = dirtyFlags or 2 }
            notifyPropertyChanged(8)
            super.requestRebind()
            return true
        }
        return false
    }

    public override fun onFieldChange(id: Int, other: Any?, fieldId: Int): Boolean = false

    public override fun executeBindings() {
        val item = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0
            flags
        }
        var buttonText: String? = null
        var iconDrawable: Drawable? = null
        val typedButtonData: CpaButtonItem? = data as CpaButtonItem?
        val isDirty = (item and 12L) != 0L
        if (isDirty && typedButtonData != null) {
            buttonText = "Get on Google Play"
            // The item's id is used as a drawable resource id and resolved with the root view's
            // context.
            iconDrawable = root.context.getDrawable(typedButtonData.id)
        }
        if ((item and 8L) != 0L) disclaimer.setOnClickListener(clickListener)
        // A dirty pass with a null item sets both the text and the icon to null, which clears the
        // button.
        if (isDirty) {
            TextBindingAdapters.setText(disclaimer, buttonText)
            disclaimer.icon = iconDrawable
        }
    }

    override fun onItemClick(index: Int, view: View?) {
        // Here findViewById holds the CpaListener and tag holds the CpaButtonItem; nothing happens
        // unless both are set.
        val findViewById = tag as CpaListener?
        val position = this.position
        val tag = data as CpaButtonItem?
        if (findViewById != null && tag != null) {
            val intent = tag.intent
            // the position is unboxed for the listener call
            position!!
            // The listener must be a CpaOfferActivity; any other CpaListener makes this cast
            // throw.
            val activity = findViewById as CpaOfferActivity
            intent.addNewTaskClearTopFlags()
            // startActivitySafely returns a Result, so a failed launch is handled below instead of
            // propagating.
            val result = activity.startActivitySafely(intent)
            val error = result.exceptionOrNull()
            if (error != null) {
                Timber.e(error, "onButtonClicked: error starting activity, ${error.message}")
                activity.showToast(AdStrings.toast_activity_not_found)
            }
            // Only one of the two branches runs, since a Result is either a success or a failure.
            if (result.isSuccess) {
                val installsViewModel: CpaInstallsViewModel = activity.loadingHelper.value
                val offer = activity.offer
                installsViewModel.recordOfferClick(offer)
                val clickedParams: MutableMap<String, Any?>.() -> Unit = { put("screen_name", f_2.E(activity)) }
                // cpa_offer_clicked carries the screen name, and leaving_app then carries the
                // offer's appId as its destination.
                Analytics.getInstance(activity).logEventWith(
                    "cpa_offer_clicked",
                    clickedParams
                )
                val leavingParams: MutableMap<String, Any?>.() -> Unit = { put("destination", offer.appId) }
                Analytics.getInstance(activity).logEventWith(
                    "leaving_app",
                    leavingParams
                )
            }
        }
    }

    companion object {
        /**
         * Places the ad_disclaimer view at index 2 of the array that mapBindings returns, which
         * init reads as bindings[2].
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.ad_disclaimer, 2)
        }
    }
}
