/*
 * Binds a HeroImageItem's url to a rounded image view and opens that image full screen when it is
 * tapped. setVariable stores the listener (id 6), an Int (id 8) or the item (id 7), then sets a
 * dirty bit and requests a rebind. executeBindings loads the url through ImageViewBindingAdapters
 * and sets the click listener. A tap goes through the ClickDispatcher with index 0 to onItemClick,
 * which requires the listener to be the CpaOfferActivity.
 */
package app.binding

import android.view.View
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import app.cpa.items.HeroImageItem
import app.cpa.items.SimpleCpaListener
import com.google.android.material.imageview.ShapeableImageView
import com.ralvolia.core.ui.databinding.ImageViewBindingAdapters
import com.ralvolia.feature.cpa.ui.CpaOfferActivity
import com.stfalcon.imageviewer.StfalconImageViewer
import imaging.ImageLoaderLambda
import listener.ClickDispatcher

/**
 * The binding of the offer page's hero image (feature_cpa_activity_cpa_offer_item_hero_image):
 * layout 0 of the bindings merged into [LayoutDataBinding], with its fields under the same names.
 */
class HeroImageBinding(root: View) : ViewDataBinding(null, root, 0), DataBindingTarget {
    @JvmField var mData: Any? = null
    @JvmField var mExtra: Any? = null
    @JvmField var mItem: Any? = null
    @JvmField var mModel: Any? = null
    @JvmField var mTarget: Any? = null
    /**
     * Bits: 1 listener, 2 Int, 4 item, 8 full refresh. Only 4 and 8 reach the view.
     */
    @JvmField var dirtyFlags: Long = 0L

    init {
        // Index 0 is the FrameLayout root and index 1 is the image, which is kept in mTarget.
        val views = mapBindings(null, root, 2, null, null)
        mTarget = views[1] as ShapeableImageView
        dirtyFlags = -1L
        (mTarget as ShapeableImageView).setTag(null)
        (views[0] as FrameLayout).setTag(null)
        setRootTag(root)
        mData = ClickDispatcher(this, 1, 0)
        invalidateAll()
    }

    override fun onItemClick(position: Int, childView: View) {
        val listener = mModel as SimpleCpaListener?
        val pos = mExtra as Int?
        val item = mItem as HeroImageItem?
        if (listener != null && item != null) {
            val url = item.url
            // Throws when a listener and an item are bound but variable 8 is not.
            pos!!
            // Opens the tapped image in a full-screen viewer
            val activity = listener as CpaOfferActivity
            val images = listOf(url)
            val imageLoader = ImageLoaderLambda(activity, 29)
            // The activity keeps the viewer, so it stays reachable after this click
            // returns; an empty list shows nothing.
            activity.imageViewer = StfalconImageViewer.Builder(activity, images, imageLoader).show()
        }
    }

    public override fun executeBindings() {
        val flags: Long
        synchronized(this) {
            flags = dirtyFlags
            // Takes a snapshot and clears under the lock, so a variable set during this pass
            // schedules another pass.
            dirtyFlags = 0L
        }
        val item = mItem as HeroImageItem?
        val url = if ((flags and 12L) != 0L && item != null) item.url else null
        if ((flags and 8L) != 0L) {
            (mTarget as ShapeableImageView).setOnClickListener(mData as ClickDispatcher?)
        }
        // Flags 4 from a new item reload the image without resetting the listener. Flags 8 do
        // both.
        if ((flags and 12L) != 0L) {
            val target = mTarget as ShapeableImageView?
            ImageViewBindingAdapters.bindRemoteUri(target, url, null, false, false, null)
        }
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun invalidateAll() {
        // Overwrites any pending bits with 8, which also satisfies mask 12, so both the listener
        // and the image are redone.
        synchronized(this) { dirtyFlags = 8L }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var handled = true
        if (6 == variableId) {
            mModel = variable as SimpleCpaListener?
            synchronized(this) { dirtyFlags = dirtyFlags or 1L }
            notifyPropertyChanged(6)
            requestRebind()
        } else if (8 == variableId) {
            mExtra = variable as Int?
            synchronized(this) { dirtyFlags = dirtyFlags or 2L }
            notifyPropertyChanged(8)
            requestRebind()
        } else if (7 == variableId) {
            mItem = variable as HeroImageItem?
            synchronized(this) { dirtyFlags = dirtyFlags or 4L }
            notifyPropertyChanged(7)
            requestRebind()
        } else {
            // Any other id leaves every field and bit untouched and reports false.
            handled = false
        }
        return handled
    }
}
