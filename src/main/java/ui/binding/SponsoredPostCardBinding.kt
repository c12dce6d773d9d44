/*
 * Binds a sponsored post card. setVariable stores the item, handler or position, ORs a bit into
 * dirtyFlags and requests a rebind. executeBindings snapshots and clears the bits under the lock.
 * When the item changed or everything is invalid, it loads the post's scaled image, icon, relative
 * date, affiliate and headline into the views. The ClickDispatcher is attached to the card only on
 * a full invalidation, and a click hands the post to SearchLinkOpener with the launcher.
 */
package ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.binding.DataBindingTarget
import app.binding.OfferRatingBindingBase
import app.binding.TextBindingAdapters
import app.resources2.ViewIds
import app.search.tabs.SearchLinkOpener
import com.ralvolia.core.search.data.model.SponsoredPost
import com.ralvolia.news.core.ui.databinding.BindingAdapters
import com.ralvolia.news.launcher.custom.CustomContentViewImpl
import com.faltenreich.skeletonlayout.SkeletonLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import launcher.feed.cards.ContentHandler
import launcher.feed.cards.SponsoredPostItemBase
import listener.ClickDispatcher

/**
 * Typed binding wrapper for the sponsored post card: post image, icon,
 * relative date, affiliate and headline, with a click listener on the card
 * that opens the post.
 */
class SponsoredPostCardBinding private constructor(root: View, mapped: Array<Any?>) :
    OfferRatingBindingBase(
        root,
        mapped[3] as TextView,
        mapped[2] as TextView,
        mapped[5] as TextView,
        mapped[4] as ShapeableImageView
    ), DataBindingTarget {

    // ── Widgets ──────────────────────────────────────────────────────────
    val card  : MaterialCardView
    val image      : ShapeableImageView

    // ── Listeners ────────────────────────────────────────────────────────
    val clickListener: ClickDispatcher

    // ── State ────────────────────────────────────────────────────────────
    var dirtyFlags: Long = -1L

    /**
     * Slots come from binding tags plus VIEW_ID_MAP and are cast by index in the private
     * constructor, with slots 2 to 5 going to the superclass.
     */
    constructor(root: View) :
        this(root, ViewDataBinding.mapBindings(null, root, CHILD_COUNT, null, VIEW_ID_MAP))

    init {
        mapped[7] as LinearLayout
        mapped[6] as SkeletonLayout
        icon.setTag(null)
        this.card = (mapped[0] as MaterialCardView).apply { setTag(null) }
        this.image     = (mapped[1] as ShapeableImageView).apply { setTag(null) }
        description.setTag(null)
        title.setTag(null)
        (ratingBar as TextView).setTag(null)
        setRootTag(root)
        clickListener = ClickDispatcher(this, 1, 1)
        invalidateAll()
    }

    // ── Direct-click handler ─────────────────────────────────────────────
    // Opens the sponsored post via SearchLinkOpener.
    override fun onItemClick(sourceId: Int, view: View) {
        // A set handler requires both the item and its post to be non-null when clicked, because
        // the !! assertions throw otherwise. A handler that is not a CustomContentViewImpl fails
        // the cast.
        val handler = tag as ContentHandler?
        val item    = data as SponsoredPostItemBase?
        if (handler != null) {
            SearchLinkOpener.openSponsoredPost(
                (handler as CustomContentViewImpl).launcher,
                item!!.post!!,
                "custom_content"
            )
        }
    }

    // ── Binding work ─────────────────────────────────────────────────────
    public override fun executeBindings() {
        var flags: Long
        // Flags are 1 for the item, 2 for the handler, 4 for the position and 8 for full
        // invalidation. They are read and reset together, so a concurrent setVariable keeps its
        // bit for the next pass.
        synchronized(this) { flags = dirtyFlags; dirtyFlags = 0 }
        val item = data as SponsoredPostItemBase?
        val post1: SponsoredPost? = when {
            (flags and 9L) != 0L -> item?.post
            else                 -> null
        }
        // With mask 9 clear, post1 is null and every value here is null, but none of them is
        // applied then.
        val headline            = post1?.headline
        // This local shadows the inherited icon view, which is why the first adapter call below
        // writes this.icon.
        val icon                = post1?.icon
        val publishDateRelative = post1?.publishDateRelative
        val imageScaled         = post1?.imageScaled
        val affiliate           = post1?.affiliate

        // ── Variable-dependent bindings ──────────────────────────────────
        if ((flags and 9L) != 0L) {
            // The scaled image goes to the inherited icon view with the affiliate as its extra
            // argument; the post icon goes to image.
            BindingAdapters.bindArticleImageUrl(this.icon, imageScaled, 256, affiliate)
            BindingAdapters.bindArticleImageUrl(image, icon, 0, null)
            // As wired, description gets the relative date, title the affiliate and ratingBar the
            // headline.
            TextBindingAdapters.setText(description, publishDateRelative)
            TextBindingAdapters.setText(title, affiliate)
            TextBindingAdapters.setText(ratingBar as TextView, headline)
        }

        // ── Constant click listener (set when all bindings are invalidated) ─
        if ((flags and 8L) != 0L) {
            // Bit 8 comes only from invalidateAll, so an item change does not re-attach the
            // listener.
            card.setOnClickListener(clickListener)
        }
    }

    // ── ViewDataBinding overrides ─────────────────────────────────────────

    override fun setVariable(variableId: Int, value: Any?): Boolean = when (variableId) {
        // Example: from 0, a new item sets bit 1. Since 1 and 9 is 1, the views rebind on the next
        // pass while the listener is left as is.
        7 -> {
            data = value as SponsoredPostItemBase?
            synchronized(this) { dirtyFlags = dirtyFlags or 1 }
            notifyPropertyChanged(7)
            requestRebind()
            true
        }
        6 -> {
            tag = value as ContentHandler?
            synchronized(this) { dirtyFlags = dirtyFlags or 2 }
            notifyPropertyChanged(6)
            requestRebind()
            true
        }
        8 -> {
            position = value as Int?
            synchronized(this) { dirtyFlags = dirtyFlags or 4 }
            notifyPropertyChanged(8)
            requestRebind()
            true
        }
        else -> false
    }

    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean = false

    override fun hasPendingBindings(): Boolean =
        synchronized(this) { dirtyFlags != 0L }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 8 }
        requestRebind()
    }

    // ── Companion ────────────────────────────────────────────────────────
    companion object {
        private const val CHILD_COUNT: Int = 8
        /**
         * Slots 6 and 7 are found by id; the init block casts them to SkeletonLayout and
         * LinearLayout.
         */
        val VIEW_ID_MAP: SparseIntArray = SparseIntArray().apply {
            put(ViewIds.skeleton_layout, 6)
            put(ViewIds.publisher_info, 7)
        }
    }
}
