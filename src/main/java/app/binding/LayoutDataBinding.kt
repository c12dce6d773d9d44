/*
 * One binding class serves three layouts, chosen by layoutId: 2 is a content card with title,
 * subtitle, caption and remote image; 3 is a single chip text view; any other value is a
 * search-history chip group with a clear text view. The same five untyped fields hold views or
 * variables, depending on the layout. setVariable stores a variable, ORs its bit into dirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the object lock
 * and writes only the affected values into the views.
 */
package app.binding

import android.content.res.ColorStateList
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.binding.TextBindingAdapters
import app.closures.SearchResultsAction
import app.closures.SearchResultsFragment
import app.history.HistoryChipListener
import app.history.HistoryItem
import app.listeners2.OnItemClickListener
import app.binding.DataBindingTarget
import content.ContentInfo
import launcher.feed.cards.BottomCardItem
import launcher.feed.cards.ContentHandler
import listener.ClickDispatcher
import listener.ItemClickListener
import search.items.NewsSectionChipItem
import search.items.ContentFetcher as SearchItemCallbacks
import com.ralvolia.core.ui.databinding.ImageViewBindingAdapters
import com.ralvolia.feature.search2_alt_b.ui.main.components.SearchHistoryChipsGroup
import com.ralvolia.news.launcher.custom.CustomContentViewImpl
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import timber.log.Timber

class LayoutDataBinding : ViewDataBinding, ItemClickListener, DataBindingTarget, OnItemClickListener {
    /**
     * Layout 2 keeps its ContentInfo variable here; the other layouts keep the ClickDispatcher
     * that is installed as a click listener.
     */
    @JvmField var mData: Any? = null
    /**
     * Holds the title view for layout 2, the Int row-index variable for layout 3, and the clear
     * text view for the history layout.
     */
    @JvmField var mExtra: Any? = null
    /**
     * Holds the subtitle view for layout 2, the NewsSectionChipItem for layout 3, and the
     * HistoryItem for the history layout.
     */
    @JvmField var mItem: Any? = null
    /**
     * Holds the caption view for layout 2, the SearchItemCallbacks for layout 3, and the
     * HistoryChipListener for the history layout.
     */
    @JvmField var mModel: Any? = null
    /**
     * Holds the ShapeableImageView for layout 2, the chip TextView for layout 3, and the
     * SearchHistoryChipsGroup for the history layout.
     */
    @JvmField var mTarget: Any? = null
    // Bit set of the bindings still waiting to be executed
    @JvmField var dirtyFlags: Long = 0L
    /**
     * Every overridden method branches on this value; only 2 and 3 are matched explicitly, and
     * every other value takes the history path.
     */
    @JvmField var layoutId: Int

    /**
     * Neither maps bindings nor calls invalidateAll, so dirtyFlags stays 0 until a setVariable
     * call sets a bit.
     */
    constructor(parent: View, target: View, layoutId: Int) : super(null, parent, 0) {
        this.layoutId = layoutId
        this.mTarget = target
    }

    /**
     * This constructor picks the view tree by layoutId: 1 is a card with a button, 3 a single text
     * view, 4 a history chip group (a frame with an image is [HeroImageBinding]). The fields then
     * hold views or variables depending on the layout.
     */
    constructor(root: View, layoutId: Int) : super(null, root, 0) {
        this.layoutId = layoutId
        if (layoutId == 3) {
            // Asking mapBindings for one binding yields just the chip text view, at index 0.
            mTarget = mapBindings(null, root, 1, null, null)[0] as TextView
            // Setting every bit is short-lived: invalidateAll below assigns the full-rebind mask
            // (8 here, 4 for the history layout) rather than ORing into it.
            dirtyFlags = -1L
            (mTarget as TextView).setTag(null)
            setRootTag(root)
            // Built before invalidateAll so that the first pass, driven by bit 8, has a dispatcher
            // to install on the text view.
            mData = ClickDispatcher(this, 1, 2)
            invalidateAll()
        } else {
            // Three bindings come back: index 0 is the LinearLayout, index 1 is the clear text
            // view and index 2 is the chip group.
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

    constructor(
        root: View,
        subtitleView: TextView,
        captionView: TextView,
        titleView: TextView,
        imageView: ShapeableImageView
    ) : super(null, root, 0) {
        // Layout 2 has no click handling and no initial invalidateAll, so nothing is bound until
        // setVariable(7, ...) sets bit 1.
        this.layoutId = 2
        this.mItem = subtitleView
        this.mTarget = imageView
        this.mModel = captionView
        this.mExtra = titleView
    }

    override fun onItemClick(position: Int, childView: View) {
        when (layoutId) {
            3 -> {
                // Layout 3 forwards only when both the callbacks and the chip item are set; the
                // row index may still be null.
                val callbacks = mModel as SearchItemCallbacks?
                val rowIndex = mExtra as Int?
                val chipItem = mItem as NewsSectionChipItem?
                if (callbacks != null && chipItem != null) {
                    callbacks.onTopicClick(
                        childView,
                        chipItem.topic,
                        rowIndex
                    )
                }
            }
            else -> {
                // The history layout requires the listener to be a SearchResultsFragment, because
                // the cast below is unconditional.
                val listener = mModel as HistoryChipListener?
                if (listener != null) {
                    (listener as SearchResultsFragment).let { fragment ->
                        Timber.d("onManageSearchHistory: ")
                        val activity = fragment.requireActivity()
                        // The dialog gets the fragment's activity, the prompt text and a
                        // SearchResultsAction with code 0, and is shown at once.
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
            2 -> {
                val flags: Long
                // Reading and zeroing under the lock means any bit set by a concurrent setVariable
                // lands after the snapshot and is handled on the next pass.
                synchronized(this) {
                    flags = dirtyFlags
                    dirtyFlags = 0L
                }
                val content = mData as ContentInfo?
                var title: String? = null
                var imageUrl: String? = null
                var subtitle: String? = null
                var caption: String? = null
                // Mask 3 covers bit 1 (content set) and bit 2 (invalidateAll). For example, flags
                // 2 gives 2 and 3 = 2, so the views are rebound; with null content, all four are
                // cleared to null.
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
                // The click listener is installed only on a full invalidate, not on every variable
                // change.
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
                // Mask 6 covers bit 2 (item) and bit 4. For example, flags 2 gives mask5 = 0 and
                // mask6 = 2, so only listItemData is reassigned.
                val mask6 = flags and 6L
                if ((flags and 4L) != 0L) {
                    (mExtra as TextView).setOnClickListener(mData as ClickDispatcher?)
                }
                if (mask5 != 0L) {
                    (mTarget as SearchHistoryChipsGroup).listItemCallbacks = listener
                }
                if (mask6 != 0L) {
                    (mTarget as SearchHistoryChipsGroup).listItemData = item
                }
            }
        }
    }

    /**
     * All three branches test the same thing: whether any bit is still pending.
     */
    override fun hasPendingBindings(): Boolean {
        return when (layoutId) {
            2 -> synchronized(this) { dirtyFlags != 0L }
            3 -> synchronized(this) { dirtyFlags != 0L }
            else -> synchronized(this) { dirtyFlags != 0L }
        }
    }

    /**
     * Each branch assigns rather than ORs, replacing pending bits with the one bit that its
     * executeBindings branch treats as a full rebind.
     */
    override fun invalidateAll() {
        when (layoutId) {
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
     * None of the layouts observe fields, so no change ever triggers a rebind from here.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (layoutId) {
            2 -> return false
            3 -> return false
            else -> return false
        }
    }

    /**
     * Known ids are 7 for layout 2; 6, 8 and 7 for layout 3; and 6 and 7 for the history layout.
     * An unknown id returns false and leaves dirtyFlags untouched.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (layoutId) {
            2 -> {
                if (7 == variableId) {
                    mData = variable as ContentInfo?
                    synchronized(this) { dirtyFlags = dirtyFlags or 1L }
                    // The property id that is notified matches the variable id that was set.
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
                    // Stored as the row index, which onItemClick passes to onTopicClick.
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
                    // Bit 2 reaches only mask6, so a new history item does not reassign the
                    // listener.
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
