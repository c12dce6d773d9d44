/*
 * Wraps a RecyclerView adapter and mixes native ad rows in among its items. Each adapter position
 * is checked against placementPositioner: ad positions get an AdContainerHolder holding the ad
 * view, and every other position is translated with toAdIndex before it goes to originalAdapter.
 * Bound content views are recorded in viewPositions and handed to the impression tracker, whose
 * kind-0 callback places ads around the visible range. After construction, requestAdsIfConsented
 * starts loading, and release undoes the observer, tracker and ad setup from init.
 */
package app.ads

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ralvolia.core.ads.consent.AdConsentChecker
import com.ralvolia.core.ads.view.EetNativeAdSize
import com.google.android.material.R
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Collections
import java.util.WeakHashMap
import app.codec.ResourceHelper
import app.extensions.removeFromParent
import app.visibility.VisibilityTracker
import app.visibility.ViewSnapshot
import timber.log.Timber

class NativeAdAdapter(
    activity: Activity,
    @JvmField val originalAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
    adSize: EetNativeAdSize,
    adUnitId: String,
    screenName: String,
    eventSuffix: String,
    additionalAttributes: Map<String, Any>,
    insertPosition: Int,
    repeatInterval: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Held weakly; requestAdsIfConsented does nothing once the activity has been collected.
     */
    val activityRef: WeakReference<Activity>

    /**
     * Picks a black (true) or white (false) background for ad views in onBindViewHolder.
     */
    val darkTheme: Boolean
    /**
     * Maps bound content views to their adapter position; DispatchingCallback.onVisibilityChanged
     * reads it to find the visible range. Ad rows are never added.
     */
    val viewPositions: WeakHashMap<View, Int> = WeakHashMap<View, Int>()
    val impressionTracker: VisibilityTracker
    val dataObserver: AdapterObserver
    @JvmField val placementPositioner: AdPlacementManager
    @JvmField val insertStrategy = Strategy.INSERT_AT_END

    constructor(
        activity: FragmentActivity,
        adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
        adSize: EetNativeAdSize,
        adUnitId: String,
        screenName: String,
        insertPosition: Int,
        repeatInterval: Int,
    ) : this(
        activity,
        adapter,
        adSize,
        adUnitId,
        screenName,
        "",
        emptyMap<String, Any>(),
        insertPosition,
        repeatInterval,
    )

    init {
        val builder = ResourceHelper(2, 0.toByte())
        // Fixed ad positions are kept sorted and without duplicates.
        @Suppress("UNCHECKED_CAST")
        val positions = builder.data as ArrayList<Int>
        // Keeps positions sorted without duplicates: with [2, 9] and insertPosition 5,
        // binarySearch returns -2, inv() gives 1, and the list becomes [2, 5, 9]. A value already
        // present or a negative insertPosition adds nothing.
        if (insertPosition >= 0) {
            val binarySearch = Collections.binarySearch(positions, insertPosition)
            if (binarySearch < 0) {
                positions.add(binarySearch.inv(), insertPosition)
            }
        }
        // A repeatInterval of 0 or below stores Int.MAX_VALUE, while 4 is stored as is.
        if (repeatInterval < 1) {
            builder.size = Int.MAX_VALUE
        } else {
            builder.size = repeatInterval
        }

        Timber.d("init - $this")

        this.activityRef = WeakReference<Activity>(activity)

        // If the theme lacks isLightTheme the default false applies, so darkTheme becomes true.
        // The TypedArray must be recycled after reading.
        val a = activity.obtainStyledAttributes(intArrayOf(R.attr.isLightTheme))
        val z = a.getBoolean(0, false)
        a.recycle()
        this.darkTheme = !z

        this.impressionTracker = VisibilityTracker(activity)
        // The tracker reports to a kind-0 callback, which places ads for the rows it sees as
        // visible.
        this.impressionTracker.state = DispatchingCallback(this, 0)
        this.dataObserver = AdapterObserver(this, 0)

        this.placementPositioner =
            AdPlacementManager(
                activity,
                adSize,
                adUnitId,
                screenName,
                eventSuffix,
                additionalAttributes,
                builder,
            )
        this.placementPositioner.uiBridge = androidx.work.impl.model.e_2(1, activity, this)

        // Wrapped data changes reach dataObserver from here on; release unregisters it.
        originalAdapter.registerAdapterDataObserver(this.dataObserver)
    }

    fun release() {
        originalAdapter.unregisterAdapterDataObserver(this.dataObserver)

        val g = this.placementPositioner
        g.handler.removeMessages(0)
        g.adPool.destroyAds()
        val l1 = g.placementData
        // When there are ads, the range ends one past the last adOffsets entry so every ad is
        // removed: offsets [2, 7] give removeAdsInRange(0, 8).
        var g1 = l1.count
        if (g1 != 0) {
            val e1 = l1.adOffsets
            g1--
            val e2 = e1[g1] + 1
            l1.removeAdsInRange(0, e2)
        }

        val e1 = this.impressionTracker
        e1.pendingStore.clear()
        e1.handler.removeMessages(0)
        e1.postScheduled = false
        // Only a live ViewTreeObserver accepts removal of a listener, so a dead one is skipped and
        // the reference is simply cleared.
        val observer = e1.observerRef.get() as ViewTreeObserver?
        if (observer != null && observer.isAlive) {
            observer.removeOnPreDrawListener(e1.preDrawListener)
        }
        e1.observerRef.clear()
        e1.state = null
    }

    fun requestAdsIfConsented() {
        val activity = activityRef.get()
        // If consent is already given, loading starts now; otherwise DeferredAction runs it once
        // consent is ready.
        if (activity != null && com.bumptech.glide.c_2.F(activity)) {
            if (AdConsentChecker.isConsentGiven()) {
                placementPositioner.load()
                return
            }
            AdConsentChecker.onConsentReady(
                DeferredAction(this, 0),
            )
        }
    }

    override fun getItemCount(): Int {
        val itemCount = originalAdapter.itemCount
        // Converts the content count into a total that includes the ad rows.
        return placementPositioner.placementData.getAdjustedPosition(itemCount)
    }

    override fun getItemId(position: Int): Long {
        val g = this.placementPositioner
        val adView = g.placementData.getAdView(position)
        if (adView != null) {
            // Ad rows get a negative ID from the ad view's identity hash; content rows keep the
            // wrapped adapter's ID.
            return (-System.identityHashCode(adView)).toLong()
        }
        return originalAdapter.getItemId(g.toAdIndex(position))
    }

    override fun getItemViewType(position: Int): Int {
        val g = this.placementPositioner
        val adView = g.placementData.getAdView(position)
        val isAdPosition = adView != null
        if (isAdPosition) {
            // This evaluates to -4999, which lies inside the -5000..-4999 range that
            // onCreateViewHolder treats as an ad.
            return 1 - 5000
        }
        return originalAdapter.getItemViewType(g.toAdIndex(position))
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val g = placementPositioner
        if (holder is AdContainerHolder) {
            val adView = g.placementData.getAdView(position)

            adView?.setBackgroundColor(if (darkTheme) Color.BLACK else Color.WHITE)

            val b: ViewGroup = holder.container
            // A view can have only one parent, so the container is emptied and the ad detached
            // from its previous holder before addView.
            b.removeAllViews()

            adView?.removeFromParent()
            if (adView != null) {
                b.addView(adView)
            }
            return
        }

        viewPositions.put(holder.itemView, position)

        val impressionTracker: VisibilityTracker = impressionTracker
        val itemView = holder.itemView
        impressionTracker.startTracking(itemView.context, itemView)

        val e1 = impressionTracker
        val e2 = e1.pendingStore

        // The first bind of a view creates its snapshot and posts a single check 100 ms later;
        // postScheduled stops a second post until that flag is reset.
        var b_ = e2[itemView]
        if (b_ == null) {
            b_ = ViewSnapshot()
            e2[itemView] = b_

            if (!e1.postScheduled) {
                e1.postScheduled = true
                e1.handler.postDelayed(e1.checkRunnable, 100L)
            }
        }

        val indexIsSmall = Math.min(0, 0)
        b_.view = itemView
        b_.index = indexIsSmall
        // lastCheckTime counts binds. On every 50th bind, snapshots stamped more than 49 binds
        // earlier are dropped: with b = 99 the cutoff is 50. They are collected in trackedViews
        // first so pendingStore is not changed while its entries are iterated.
        val b = e1.lastCheckTime
        b_.timestamp = b
        e1.lastCheckTime = 1L + b

        if ((e1.lastCheckTime) % 50L == 0L) {
            val l1 = b + -49L
            val a1 = e1.trackedViews
            for (entry in e2.entries) {
                if (entry.value.timestamp < l1) {
                    a1.add(entry.key)
                }
            }
            val iterator1: Iterator<*> = a1.iterator()
            while (iterator1.hasNext()) {
                e2.remove(iterator1.next())
            }
            a1.clear()
        }

        // Content rows are bound at their position in the wrapped adapter, with ad rows skipped.
        originalAdapter.onBindViewHolder(holder, g.toAdIndex(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val isAdType = viewType >= -5000 && viewType <= -4999
        if (isAdType) {
            return AdContainerHolder(FrameLayout(parent.context))
        }
        return originalAdapter.onCreateViewHolder(parent, viewType)
    }

    /** How ad slots follow content inserted into or removed from the wrapped adapter. */
    enum class Strategy { INSERT_AT_END, KEEP_ADS_FIXED }
}
