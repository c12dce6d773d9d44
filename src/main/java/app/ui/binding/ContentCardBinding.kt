/*
 * Binds one of two feed item layouts, picked by kind. Kind 2 is a LinearLayout row with a shaped
 * icon and a text label for a RecentSourceItem. Every other kind is a MaterialCardView with two
 * images for a SponsoredLinkItem2. Data binding passes in the handler, item and position through
 * setVariable, and each of these ORs a bit into dirtyFlags and requests a rebind. executeBindings
 * later reads and clears those bits to decide which views to touch, and onItemClick uses the same
 * kind split to call the suggest handler or open the news source screens.
 */
package app.ui.binding

import app.binding.TextBindingAdapters
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.listeners2.OnItemClickListener
import androidx.databinding.ViewDataBinding
import com.ralvolia.core.analytics.AnalyticsManager2
import com.ralvolia.core.ui.databinding.ImageViewBindingAdapters
import com.ralvolia.feature.weather.action.MultiCaseInvoker
import com.ralvolia.news.core.ui.databinding.BindingAdapters
import com.ralvolia.news.core.ui.navigation.NewsIntents
import com.ralvolia.news.launcher.custom.CustomContentViewImpl
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import launcher.feed.cards.ContentHandler
import launcher.feed.cards.RecentSourceItem
import listener.ClickDispatcher
import app.binding.DataBindingTarget
import recycler.AdapterItem
import items.SuggestHandler
import search.items.SponsoredLinkItem2

/**
 * kind is fixed at construction and must match the inflated layout, because init casts the three
 * mapped bindings to that layout's view types and throws ClassCastException if they differ.
 */
class ContentCardBinding private constructor(root: View, val kind: Int, bindings: Array<Any?>) : ViewDataBinding(null,root,0), OnItemClickListener, DataBindingTarget {

    /**
     * mapBindings is asked for three slots, and init reads slots 0 to 2 as container, imageView
     * and titleView.
     */
    constructor(root: View, kind: Int) : this(root, kind, ViewDataBinding.mapBindings(null, root, 3, null, null))

    var data: Any? = null
    var callbacks: Any? = null
    var position: Int? = null
    /**
     * Bits: 1 callbacks, 2 position, 4 data, 8 full rebind. The -1 start value is replaced by 8,
     * because this initializer runs before the init block calls invalidateAll.
     */
    var dirtyFlags: Long = -1L

    val container: ViewGroup

    val imageView: ImageView
    /**
     * Typed as View because it is a TextView label in kind 2 and a second ImageView otherwise, so
     * executeBindings casts it per kind.
     */
    val titleView: View

    val clickListener: View.OnClickListener

    init {
        when (kind) {
            2 -> {
                container = bindings[0] as LinearLayout
                container.tag = null
                imageView = bindings[1] as ShapeableImageView
                imageView.tag = null
                titleView = bindings[2] as TextView
                titleView.tag = null
            }
            else -> {
                container = bindings[0] as MaterialCardView
                container.tag = null
                imageView = bindings[1] as ImageView
                imageView.tag = null
                titleView = bindings[2] as ImageView
                titleView.tag = null
            }
        }
        setRootTag(root)
        clickListener = ClickDispatcher(this, 1, if (kind == 2) 1 else 2)
        // Marks everything dirty, so the first executeBindings attaches the click listener and
        // binds the images and text.
        invalidateAll()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Id 6 carries the handler. Kinds 0 and 1 expect a SuggestHandler and the others a
        // ContentHandler, and a wrong type throws ClassCastException here.
        if (6 == variableId) {
            callbacks = when (kind) {
                0, 1 -> variable as SuggestHandler?
                else -> variable as ContentHandler?
            }
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            this.notifyPropertyChanged(6)
            requestRebind()
            return true
        } else if (8 == variableId) {
            position = variable as Int?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
            }
            this.notifyPropertyChanged(8)
            requestRebind()
            return true
        }else if(7==variableId){
            data = when (kind) {
                0, 1 -> variable as SponsoredLinkItem2?
                else -> variable as RecentSourceItem?
            }
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4L
            }
            this.notifyPropertyChanged(7)
            requestRebind()
            return true
        }
        // Unknown ids return false, telling the caller that this layout has no such variable.
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because bit 8 already covers every view, so the other bits
            // would add nothing.
            dirtyFlags = 8L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun executeBindings() {
        var impurl: String? = null
        var iurl: String? = null
        var brandName: String? = null
        var symbolUrl: String? = null
        var sourceName: String? = null
        // Reads and clears the flags in one locked step. A setter that runs after this snapshot
        // sets fresh bits and requests another pass, so its change is not lost.
        val dirtyFlags = synchronized(this) {
            val dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
            dirtyFlags
        }
        when(kind){
            0,1->{
                val item = data as SponsoredLinkItem2?
                if ((dirtyFlags and 0xcL) != 0L) {
                    val link = item?.link
                    if (link != null) {
                        impurl = link.impurl
                        iurl = link.iurl
                        brandName = link.brand
                    }
                }
                if ((dirtyFlags and 8L) != 0L) {
                    (container as MaterialCardView).setOnClickListener(clickListener)
                }
                if ((dirtyFlags and 0xcL) != 0L) {
                    // A null item or link leaves the urls null, and orEmpty passes empty strings
                    // instead of null.
                    ImageViewBindingAdapters.bindRemoteUri(imageView, impurl.orEmpty(), null, false, false, null)
                    ImageViewBindingAdapters.bindRemoteUri(titleView as ImageView, iurl.orEmpty(), null, false, false, null)
                    if (ViewDataBinding.getBuildSdkInt() >= 4) {
                        titleView.contentDescription = brandName
                    }
                }
            }else->{
                val item = data as RecentSourceItem?
                if((dirtyFlags and 0xcL)!=0L){
                    val source = item?.source
                    if (source!=null){
                        symbolUrl = source.iconUrl
                        sourceName = source.sourceName
                    }
                }
                if((dirtyFlags and 8L)!=0L){
                    (container as LinearLayout).setOnClickListener(clickListener)
                }
                if((dirtyFlags and 0xcL)!=0L){
                    // Unlike the card branch, a null source reaches both adapters as null.
                    BindingAdapters.bindArticleImageUrl(imageView as ShapeableImageView, symbolUrl, 0, null)
                    TextBindingAdapters.bindText(titleView as TextView, sourceName)
                }
            }
        }
    }

    /**
     * sourceView is ignored here; only kind decides the action.
     */
    override fun onItemClick(sourceView: Int, view: View?) {
        when(kind){
            0,1->{
                val handler = callbacks as SuggestHandler?
                val position = position
                val item = data as SponsoredLinkItem2?
                if (handler != null) {
                    // Once a handler is set, view, data and position must all be non-null, or the
                    // !! throws NullPointerException.
                    handler.onQuickLinkClicked(view!!, item!!, position!!)
                }
            }else ->{
                val handler = callbacks as ContentHandler?
                val item = data as RecentSourceItem?
                if (handler != null) {
                    // The ContentHandler must be a CustomContentViewImpl, whose launcher Context
                    // starts the activities.
                    val contentView = handler as CustomContentViewImpl
                    // Logged before any intent is built, so a null data item throws here before
                    // navigation begins.
                    AnalyticsManager2.logEvent("news_source_clicked") { MultiCaseInvoker(item!!, 7)(this) }
                    val launcher: Context = contentView.launcher
                    val intents = ArrayList<Intent>()
                    // The main screen goes first so it sits beneath the source screen in the back
                    // stack that startActivities builds.
                    intents.add(
                        NewsIntents.createMainIntent(
                            contentView.launcher,
                        )
                    )
                    val source = item!!.source
                    intents.add(
                        NewsIntents.createBrowseSourceIntent(
                            contentView.launcher,
                            sourceId = source.sourceId,
                            sourceName = source.sourceName
                        )
                    )
                    check(intents.isNotEmpty()){
                        "No intents added to TaskStackBuilder; cannot startActivities"
                    }
                    val intentArray = intents.toTypedArray()
                    // The first intent starts a new, cleared task on top of home
                    intentArray[0] = Intent(intentArray[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME)
                    // Starts both at once. The last intent's activity is shown, with the main
                    // screen behind it for Back.
                    launcher.startActivities(intentArray, null)
                }
            }
        }
    }
}
