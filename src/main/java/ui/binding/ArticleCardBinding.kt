/*
 * Binds a feed article card whose whole card is clickable. setVariable stores the item, handler or
 * position, ORs a bit into dirtyFlags and requests a rebind. executeBindings snapshots and clears
 * the bits under the lock. When the item changed or everything is invalid, it loads the article
 * image, favicon, date, source type and title. It attaches the ClickDispatcher to the card only on
 * a full invalidation, and onItemClick sends the item and its position to the content view.
 */
package ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.binding.DataBindingTarget
import app.binding.OfferRatingBindingBase
import app.binding.TextBindingAdapters
import app.resources2.ViewIds
import com.bumptech.glide.d_2
import com.ralvolia.news.core.ui.databinding.BindingAdapters
import com.ralvolia.news.launcher.custom.CustomContentViewImpl
import com.faltenreich.skeletonlayout.SkeletonLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import launcher.feed.cards.ContentHandler
import launcher.feed.cards.NewsArticleItemBase
import listener.ClickDispatcher

/**
 * Typed binding wrapper for the feed article card: article image, favicon,
 * relative date, source and title, with a click listener on the card.
 */
class ArticleCardBinding private constructor(root: View, mapped: Array<Any?>) :
    OfferRatingBindingBase(
        root,
        mapped[3] as TextView,
        mapped[2] as TextView,
        mapped[5] as TextView,
        mapped[4] as ShapeableImageView
    ), DataBindingTarget {

    // ── Widgets ──────────────────────────────────────────────────────────
    val card: MaterialCardView
    val favIcon: ShapeableImageView

    // ── Listeners ────────────────────────────────────────────────────────
    val clickListener: ClickDispatcher

    // ── State ────────────────────────────────────────────────────────────
    var dirtyFlags: Long = -1L

    /**
     * Slots come from binding tags plus VIEW_ID_MAP and are cast by index in the private
     * constructor; slots 2 to 5 go to the superclass.
     */
    constructor(root: View) :
        this(root, ViewDataBinding.mapBindings(null, root, CHILD_COUNT, null, VIEW_ID_MAP))

    init {
        mapped[6] as SkeletonLayout
        icon.setTag(null)
        this.card = (mapped[0] as MaterialCardView).apply { setTag(null) }
        this.favIcon = (mapped[1] as ShapeableImageView).apply { setTag(null) }
        description.setTag(null)
        title.setTag(null)
        (ratingBar as TextView).setTag(null)
        setRootTag(root)
        clickListener = ClickDispatcher(this, 1, 1)
        // Sets flags to 8 so the first executeBindings both binds values and attaches the card
        // listener.
        invalidateAll()
    }

    // ── Direct-click handler ─────────────────────────────────────────────
    // Forwards the card click with the current item and position to the content view.
    override fun onItemClick(sourceId: Int, view: View) {
        // Once a handler is set, item and position must both be non-null at click time, because
        // the !! assertions throw otherwise. A handler that is not a CustomContentViewImpl fails
        // the cast.
        val handler = tag as ContentHandler?
        val item    = data as NewsArticleItemBase?
        if (handler != null) {
            (handler as CustomContentViewImpl).bindItem(view, item!!, position!!)
        }
    }

    // ── Binding work ─────────────────────────────────────────────────────
    public override fun executeBindings() {
        var flags: Long
        // Flags are 1 for the item, 2 for the handler, 4 for the position and 8 for full
        // invalidation. Snapshot and reset happen together under the lock, so a concurrent
        // setVariable keeps its bit for the next pass.
        synchronized(this) { flags = dirtyFlags; dirtyFlags = 0 }
        val item = data as NewsArticleItemBase?
        val relativeDate: String?
        val trimmedTitle: String?
        val sourceType: String?
        val faviconUrl: String?
        val imageUrl: String?
        if ((flags and 9L) != 0L) {
            val article = item?.article
            if (article != null) {
                relativeDate = article.getRelativeDate()
                trimmedTitle = article.getTrimmedTitle()
                sourceType   = article.source.type
            } else {
                relativeDate = null
                trimmedTitle = null
                sourceType   = null
            }
            faviconUrl = d_2.M(article)
            imageUrl   = article?.imageUrl
        } else {
            // These defaults satisfy definite assignment. The view block uses the same mask, so
            // they are never applied.
            relativeDate = null
            trimmedTitle = null
            sourceType   = null
            faviconUrl   = null
            imageUrl     = null
        }

        // ── Variable-dependent bindings ───────────────────────────────
        if ((flags and 9L) != 0L) {
            BindingAdapters.bindArticleImageUrl(icon, imageUrl, 256, sourceType)
            BindingAdapters.bindArticleFavIcon(favIcon, faviconUrl, 0)
            // As wired, description gets the relative date, title the source type and ratingBar
            // the trimmed title.
            TextBindingAdapters.setText(description, relativeDate)
            TextBindingAdapters.setText(title, sourceType)
            TextBindingAdapters.setText(ratingBar as TextView, trimmedTitle)
        }

        // ── Constant click listener (set when all bindings are invalidated) ──
        if ((flags and 8L) != 0L) {
            // Bit 8 comes only from invalidateAll, so an item change alone never re-attaches the
            // listener.
            card.setOnClickListener(clickListener)
        }
    }

    // ── ViewDataBinding overrides ─────────────────────────────────────────

    override fun setVariable(variableId: Int, value: Any?): Boolean = when (variableId) {
        // Example: flags 0 plus an item change gives 1, which passes mask 9 (1 and 9 is 1) but not
        // mask 8, so only the views rebind.
        7 -> {
            data = value as NewsArticleItemBase?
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

    /**
     * Overwrites any pending bits with 8. Since 8 passes both masks, the next pass still rebinds
     * everything.
     */
    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 8 }
        requestRebind()
    }

    // ── Companion ────────────────────────────────────────────────────────
    companion object {
        private const val CHILD_COUNT: Int = 7
        val VIEW_ID_MAP: SparseIntArray = SparseIntArray().apply {
            put(ViewIds.skeleton_layout      , 6)
        }
    }
}
