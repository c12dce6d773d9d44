/*
 * Binds a feed article card that has a section button. setVariable stores the item, handler or
 * position, ORs a bit into dirtyFlags and requests a rebind. executeBindings snapshots and clears
 * those bits under the lock, then pushes the article's texts and images and the button's label and
 * tint into the views. It attaches the ClickDispatcher only after a full invalidation. Button
 * clicks end in onItemClick, which passes the item's section id and intents to the content view.
 */
package ui.binding

import android.content.res.ColorStateList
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
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import launcher.feed.cards.ContentHandler
import launcher.feed.cards.NewsArticleLastItem
import listener.ClickDispatcher

/**
 * Typed binding wrapper for the feed article card with a section button.
 * The button's text and tint come from the item; clicking it opens the section.
 */
class ArticleButtonCardBinding private constructor(root: View, mapped: Array<Any?>) :
    OfferRatingBindingBase(
        root,
        mapped[3] as TextView,
        mapped[2] as TextView,
        mapped[5] as TextView,
        mapped[4] as ShapeableImageView
    ), DataBindingTarget {

    // ── Widgets ──────────────────────────────────────────────────────────
    val favIcon: ShapeableImageView
    val actionButton: MaterialButton

    // ── Listeners ────────────────────────────────────────────────────────
    val clickListener: ClickDispatcher

    // ── State ────────────────────────────────────────────────────────────
    var dirtyFlags: Long = -1L

    /**
     * mapBindings fills CHILD_COUNT slots from binding tags and VIEW_ID_MAP. The private
     * constructor casts them by index, so a layout with views in other slots throws
     * ClassCastException.
     */
    constructor(root: View) :
        this(root, ViewDataBinding.mapBindings(null, root, CHILD_COUNT, null, VIEW_ID_MAP))

    /**
     * Runs after the superclass has taken slots 2 to 5. It clears the views' tags, registers this
     * binding on the root and ends with invalidateAll, so the first pass binds everything.
     */
    init {
        mapped[7] as SkeletonLayout
        icon.setTag(null)
        (mapped[0] as MaterialCardView).setTag(null)
        this.favIcon      = (mapped[1] as ShapeableImageView).apply { setTag(null) }
        this.actionButton = (mapped[6] as MaterialButton).apply { setTag(null) }
        description.setTag(null)
        title.setTag(null)
        (ratingBar as TextView).setTag(null)
        setRootTag(root)
        clickListener = ClickDispatcher(this, 1, 1)
        invalidateAll()
    }

    // ── Direct-click handler ─────────────────────────────────────────────
    // Forwards the button click with the item's section and intents to the content view.
    override fun onItemClick(sourceId: Int, view: View) {
        // The cast below throws for any ContentHandler that is not a CustomContentViewImpl. With
        // no handler or no item the click is ignored.
        val handler = tag as ContentHandler?
        val item    = data as NewsArticleLastItem?
        if (handler != null && item != null) {
            (handler as CustomContentViewImpl).onSectionButtonClicked(view, item.sectionId, item.intents)
        }
    }

    // ── Binding work ─────────────────────────────────────────────────────
    public override fun executeBindings() {
        // Flag bits are 1 for the item (variable 7), 2 for the handler (6), 4 for the position (8)
        // and 8 for full invalidation. Mask 9 rebinds the views when the item changed or
        // everything is invalid; mask 8 attaches the listener.
        var flags: Long
        // Reading and clearing in one locked step keeps a bit set by a concurrent setVariable for
        // the next pass.
        synchronized(this) { flags = dirtyFlags; dirtyFlags = 0 }
        val item = data as NewsArticleLastItem?
        val buttonColor: Int
        val buttonText: Int
        val relativeDate: String?
        val trimmedTitle: String?
        val sourceType: String?
        val faviconUrl: String?
        val imageUrl: String?
        if ((flags and 9L) != 0L) {
            val article = item?.article
            // rowIndex becomes the button tint and columnIndex its label resource id; both are 0
            // without an item.
            buttonColor = item?.rowIndex ?: 0
            buttonText = item?.columnIndex ?: 0
            if (article != null) {
                relativeDate = article.getRelativeDate()
                trimmedTitle = article.getTrimmedTitle()
                sourceType = article.source.type
            } else {
                relativeDate = null
                trimmedTitle = null
                sourceType = null
            }
            faviconUrl = d_2.M(article)
            imageUrl = article?.imageUrl
        } else {
            buttonColor = 0
            buttonText = 0
            relativeDate = null
            trimmedTitle = null
            sourceType = null
            faviconUrl = null
            imageUrl = null
        }

        // ── Variable-dependent bindings ──────────────────────────────────
        if ((flags and 9L) != 0L) {
            BindingAdapters.bindArticleImageUrl(icon, imageUrl, 256, sourceType)
            BindingAdapters.bindArticleFavIcon(favIcon, faviconUrl, 0)
            // The Int overload of setText loads a string resource, so buttonText must be a
            // resource id.
            actionButton.setText(buttonText)
            // As wired here, description shows the relative date, title the source type and
            // ratingBar the trimmed title.
            TextBindingAdapters.setText(description, relativeDate)
            TextBindingAdapters.setText(title, sourceType)
            TextBindingAdapters.setText(ratingBar as TextView, trimmedTitle)
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                actionButton.backgroundTintList = ColorStateList.valueOf(buttonColor)
            }
        }

        // ── Constant click listener (set when all bindings are invalidated) ─
        if ((flags and 8L) != 0L) {
            // Only invalidateAll sets bit 8, so the listener is attached on the first pass and
            // after full invalidations, not on each item change.
            actionButton.setOnClickListener(clickListener)
        }
    }

    // ── ViewDataBinding overrides ─────────────────────────────────────────

    override fun setVariable(variableId: Int, value: Any?): Boolean = when (variableId) {
        // Example: from flags 0, setting the item gives 1. The next pass matches mask 9, rebinds
        // the views and skips the listener. Unknown ids return false.
        7 -> {
            data = value as NewsArticleLastItem?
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
     * Assigns instead of ORing, which drops bits 1, 2 and 4. Nothing is lost because 8 alone
     * passes both masks.
     */
    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 8 }
        requestRebind()
    }

    // ── Companion ────────────────────────────────────────────────────────
    companion object {
        private const val CHILD_COUNT: Int = 8
        val VIEW_ID_MAP: SparseIntArray = SparseIntArray().apply {
            put(ViewIds.skeleton_layout, 7)
        }
    }
}
