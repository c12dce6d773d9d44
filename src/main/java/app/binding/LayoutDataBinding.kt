package app.binding

import android.content.res.ColorStateList
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.work.impl.model.c_2
import androidx.work.impl.model.j_2
import app.binding.TextBindingAdapters
import app.closures.SearchResultsAction
import app.closures.SearchResultsFragment
import app.cpa.items.HeroImageItem
import app.cpa.items.SimpleCpaListener
import app.history.HistoryChipListener
import app.history.HistoryItem
import app.listeners2.OnItemClickListener
import app.binding.DataBindingTarget
import content.ContentInfo
import imaging.ImageLoaderLambda
import launcher.feed.cards.BottomCardItem
import launcher.feed.cards.ContentHandler
import listener.ClickDispatcher
import listener.ItemClickListener
import resources.StringResources
import search.items.NewsSectionChipItem
import search.items.SearchItemCallbacks
import com.ralvolia.core.ui.databinding.ImageViewBindingAdapters
import com.ralvolia.feature.cpa.ui.CpaOfferActivity
import com.ralvolia.feature.search2_alt_b.ui.main.components.SearchHistoryChipsGroup
import com.ralvolia.news.launcher.custom.CustomContentViewImpl
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.stfalcon.imageviewer.viewer.dialog.b_2
import timber.log.Timber

class LayoutDataBinding : ViewDataBinding, ItemClickListener, DataBindingTarget, OnItemClickListener {
    @JvmField var mData: Any? = null
    @JvmField var mExtra: Any? = null
    @JvmField var mItem: Any? = null
    @JvmField var mModel: Any? = null
    @JvmField var mTarget: Any? = null
    // Bit set of the bindings still waiting to be executed
    @JvmField var dirtyFlags: Long = 0L
    @JvmField var layoutId: Int

    constructor(parent: View, target: View, layoutId: Int) : super(null, parent, 0) {
        this.layoutId = layoutId
        this.mTarget = target
    }

    /**
     * This constructor picks the view tree by layoutId: 1 is a card with a button, 3 a single text
     * view, 4 a history chip group, and any other value a frame with an image. The fields then
     * hold views or variables depending on the layout.
     */
    constructor(root: View, layoutId: Int) : super(null, root, 0) {
        this.layoutId = layoutId
        if (layoutId == 3) {
            mTarget = mapBindings(null, root, 1, null, null)[0] as TextView
            dirtyFlags = -1L
            (mTarget as TextView).setTag(null)
            setRootTag(root)
            mData = ClickDispatcher(this, 1, 2)
            invalidateAll()
        } else if (layoutId != 4) {
            val views = mapBindings(null, root, 2, null, null)
            mTarget = views[1] as ShapeableImageView
            dirtyFlags = -1L
            (mTarget as ShapeableImageView).setTag(null)
            (views[0] as FrameLayout).setTag(null)
            setRootTag(root)
            mData = ClickDispatcher(this, 1, 0)
            invalidateAll()
        } else {
            val views = mapBindings(null, root, 3, null, null)
            mTarget = views[2] as SearchHistoryChipsGroup
            dirtyFlags = -1L
            (views[0] as LinearLayout).setTag(null)
            val clearView = views[1] as TextView
            mExtra = clearView
            clearView.setTag(null)
            (mTarget as SearchHistoryChipsGroup).setTag(null)
            setRootTag(root)
            mData = ClickDispatcher(this, 1, 2)
            invalidateAll()
        }
    }

    /**
     * Views are assigned directly, with no mapBindings or invalidateAll, so dirtyFlags stays 0
     * until setVariable or invalidateAll is called.
     */
    constructor(
        root: View,
        subtitleView: TextView,
        captionView: TextView,
        titleView: TextView,
        imageView: ShapeableImageView
    ) : super(null, root, 0) {
        this.layoutId = 2
        this.mItem = subtitleView
        this.mTarget = imageView
        this.mModel = captionView
        this.mExtra = titleView
    }

    override fun onItemClick(position: Int, childView: View) {
        when (layoutId) {
            0 -> {
                val listener = mModel as SimpleCpaListener?
                val pos = mExtra as Int?
                val item = mItem as HeroImageItem?
                if (listener != null && item != null) {
                    val url = item.url
                    // Variable 8 must be set before a click in this layout, or this throws
                    // NullPointerException.
                    pos!!
                    // Opens the tapped image in a full-screen viewer
                    val activity = listener as CpaOfferActivity
                    val images = listOf(url)
                    val imageLoader = ImageLoaderLambda(activity, 29)
                    val builderData = j_2()
                    builderData.c = images
                    builderData.d = imageLoader
                    builderData.a = IntArray(4)
                    builderData.b = childView as? ImageView
                    val viewer = c_2(14, false)
                    viewer.b = activity
                    val dialog = b_2(activity, builderData)
                    viewer.c = dialog
                    if (images.isNotEmpty()) {
                        dialog.c = true
                        dialog.a.show()
                    } else {
                        Log.w(
                            activity.getString(StringResources.library_name),
                            "Images list cannot be empty! Viewer ignored."
                        )
                    }
                    // The activity keeps the viewer, so it stays reachable after this click
                    // returns.
                    activity.imageViewer = viewer
                }
            }
            3 -> {
                val callbacks = mModel as SearchItemCallbacks?
                val rowIndex = mExtra as Int?
                val chipItem = mItem as NewsSectionChipItem?
                if (callbacks != null && chipItem != null) {
                    // rowIndex is passed through even when null, since variable 8 may never have
                    // been set.
                    callbacks.onChipClick(
                        childView,
                        chipItem.topic,
                        rowIndex
                    )
                }
            }
            else -> {
                val listener = mModel as HistoryChipListener?
                if (listener != null) {
                    (listener as SearchResultsFragment).let { fragment ->
                        Timber.d("onManageSearchHistory: ")
                        val activity = fragment.requireActivity()
                        com.bumptech.glide.c_2.f(
                            activity,
                            "Clear search history?",
                            SearchResultsAction(fragment, 0)
                        ).show()
                    }
                }
            }
        }
    }

    public override fun executeBindings() {
        when (layoutId) {
            0 -> {
                val flags: Long
                // The flags are read and cleared under the same lock that setVariable uses. A
                // variable set while this pass runs ORs its bit into the cleared field and
                // schedules another pass, so that change is not lost.
                synchronized(this) {
                    flags = dirtyFlags
                    dirtyFlags = 0L
                }
                val item = mItem as HeroImageItem?
                val url = if ((flags and 12L) != 0L && item != null) item.url else null
                // The dispatcher in mData is created once in the constructor and never replaced,
                // so it only needs attaching on a full rebind.
                if ((flags and 8L) != 0L) {
                    (mTarget as ShapeableImageView).setOnClickListener(mData as ClickDispatcher?)
                }
                if ((flags and 12L) != 0L) {
                    val target = mTarget as ShapeableImageView?
                    ImageViewBindingAdapters.bindRemoteUri(target, url, null, false, false, null)
                }
            }
            2 -> {
                val flags: Long
                synchronized(this) {
                    flags = dirtyFlags
                    dirtyFlags = 0L
                }
                val content = mData as ContentInfo?
                var title: String? = null
                var imageUrl: String? = null
                var subtitle: String? = null
                var caption: String? = null
                // Here bit 1 is the content (variable 7) and bit 2 a full rebind. Mask 3 covers
                // both, and a null content clears all four views.
                if ((flags and 3L) != 0L && content != null) {
                    title = content.title
                    imageUrl = content.imageUrl
                    subtitle = content.subtitle
                    caption = content.caption
                }
                if ((flags and 3L) != 0L) {
                    TextBindingAdapters.setText(mItem as TextView?, subtitle)
                    val target = mTarget as ShapeableImageView?
                    ImageViewBindingAdapters.bindRemoteUri(target, imageUrl, null, false, false, null)
                    TextBindingAdapters.setText(mModel as TextView?, caption)
                    TextBindingAdapters.setText(mExtra as TextView?, title)
                }
            }
            3 -> {
                val flags: Long
                synchronized(this) {
                    flags = dirtyFlags
                    dirtyFlags = 0L
                }
                val item = mItem as NewsSectionChipItem?
                val text = if ((flags and 12L) != 0L && item != null) item.text else null
                if ((flags and 8L) != 0L) {
                    (mTarget as TextView).setOnClickListener(mData as ClickDispatcher?)
                }
                if ((flags and 12L) != 0L) {
                    TextBindingAdapters.setText(mTarget as TextView?, text)
                }
            }
            else -> {
                val flags: Long
                synchronized(this) {
                    flags = dirtyFlags
                    dirtyFlags = 0L
                }
                val listener = mModel as HistoryChipListener?
                val item = mItem as HistoryItem?
                val mask5 = flags and 5L
                val mask6 = flags and 6L
                if ((flags and 4L) != 0L) {
                    (mExtra as TextView).setOnClickListener(mData as ClickDispatcher?)
                }
                if (mask5 != 0L) {
                    (mTarget as SearchHistoryChipsGroup).setListItemCallbacks(listener)
                }
                if (mask6 != 0L) {
                    (mTarget as SearchHistoryChipsGroup).setListItemData(item)
                }
            }
        }
    }

    /**
     * Any remaining bit, whether a variable change or a full rebind, means executeBindings still
     * has work.
     */
    override fun hasPendingBindings(): Boolean {
        return when (layoutId) {
            0 -> synchronized(this) { dirtyFlags != 0L }
            2 -> synchronized(this) { dirtyFlags != 0L }
            3 -> synchronized(this) { dirtyFlags != 0L }
            else -> synchronized(this) { dirtyFlags != 0L }
        }
    }

    /**
     * invalidateAll assigns rather than ORs the full-rebind bit (8, 2 or 4 by layout). That bit
     * alone makes executeBindings refresh every view and listener.
     */
    override fun invalidateAll() {
        when (layoutId) {
            0 -> {
                synchronized(this) { dirtyFlags = 8L }
                requestRebind()
            }
            2 -> {
                synchronized(this) { dirtyFlags = 2L }
                requestRebind()
            }
            3 -> {
                synchronized(this) { dirtyFlags = 8L }
                requestRebind()
            }
            else -> {
                synchronized(this) { dirtyFlags = 4L }
                requestRebind()
            }
        }
    }

    /**
     * None of the variables are observable, so field changes never trigger a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (layoutId) {
            0 -> return false
            2 -> return false
            3 -> return false
            else -> return false
        }
    }

    /**
     * Variable ids 6, 7 and 8 map to a different field in each layout. An unknown id returns
     * false, so the caller can report it as unhandled.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (layoutId) {
            0 -> {
                var handled = true
                if (6 == variableId) {
                    mModel = variable as SimpleCpaListener?
                    synchronized(this) { dirtyFlags = dirtyFlags or 1L }
                    // Notify first, then schedule executeBindings. The bit ORed in above tells
                    // executeBindings which views to touch.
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
                    handled = false
                }
                return handled
            }
            2 -> {
                // This layout accepts only variable 7.
                if (7 == variableId) {
                    mData = variable as ContentInfo?
                    synchronized(this) { dirtyFlags = dirtyFlags or 1L }
                    notifyPropertyChanged(7)
                    requestRebind()
                    return true
                }
                return false
            }
            3 -> {
                var handled = true
                if (6 == variableId) {
                    mModel = variable as SearchItemCallbacks?
                    synchronized(this) { dirtyFlags = dirtyFlags or 1L }
                    notifyPropertyChanged(6)
                    requestRebind()
                } else if (8 == variableId) {
                    mExtra = variable as Int?
                    synchronized(this) { dirtyFlags = dirtyFlags or 2L }
                    notifyPropertyChanged(8)
                    requestRebind()
                } else if (7 == variableId) {
                    mItem = variable as NewsSectionChipItem?
                    synchronized(this) { dirtyFlags = dirtyFlags or 4L }
                    notifyPropertyChanged(7)
                    requestRebind()
                } else {
                    handled = false
                }
                return handled
            }
            else -> {
                var handled = true
                if (6 == variableId) {
                    mModel = variable as HistoryChipListener?
                    synchronized(this) { dirtyFlags = dirtyFlags or 1L }
                    notifyPropertyChanged(6)
                    requestRebind()
                } else if (7 == variableId) {
                    mItem = variable as HistoryItem?
                    synchronized(this) { dirtyFlags = dirtyFlags or 2L }
                    notifyPropertyChanged(7)
                    requestRebind()
                } else {
                    handled = false
                }
                return handled
            }
        }
    }
}
