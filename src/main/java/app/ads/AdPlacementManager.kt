/*
 * Keeps native ads interleaved with a list's content positions. Ad views come from a
 * NativeAdManager pool, and where each ad sits is recorded in an AdPositionIndex. load resets the
 * flags, posts a start task through the scheduler and restarts the pool. placeAdsInRange records
 * the visible window and posts refreshTask once. applyPlacement strips the ads placed so far,
 * swaps in a new index and refills the window through fillAds, which inserts one pooled ad per
 * slot. Every insertion and removal is reported on the UI thread to the adapter held by uiBridge.
 */
package app.ads

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import androidx.work.impl.model.e_2
import androidx.work.impl.model.m_2
import com.ralvolia.core.ads.view.EetNativeAdSize
import app.codec.ResourceHelper
import app.dispatch2.TaskDispatcher
import app.lottie.cache.TaggedHolder
import com.google.android.ads.nativetemplates.TemplateView

/**
 * Places native ads taken from an ad pool between content items and keeps the placement index in step.
 */
class AdPlacementManager(
    activity: Activity,
    adSize: EetNativeAdSize,
    adUnitId: String,
    screenName: String,
    eventSuffix: String,
    additionalAttrs: Map<String, Any>,
    placementPositioning: ResourceHelper
) {

    /**
     * The scheduler and handler both post to the main looper; load posts its start task through
     * the scheduler's handler.
     */
    val scheduler = m_2().apply {
        a = placementPositioning
        b_4 = Handler(Looper.getMainLooper())
    }
    @JvmField val handler = Handler(Looper.getMainLooper())
    /**
     * A single instance is reused, so every pass placeAdsInRange posts is this same runnable.
     */
    @JvmField val refreshTask = DeferredRunnable(this, 1)
    val adPool = NativeAdManager(activity, adSize, adUnitId, screenName, eventSuffix, additionalAttrs)

    /**
     * applyPlacement replaces this object as a whole, while fillAds changes its arrays in place.
     */
    @JvmField var placementData: AdPositionIndex = AdPositionIndex(IntArray(0))

    /**
     * Holds the first position of the window set by placeAdsInRange; applyPlacement lowers it once
     * for each removed ad offset below it.
     */
    var adCount = 0
    var windowEnd = 0
    /**
     * fillAds raises this for each ad it inserts and applyPlacement lowers it for each ad it
     * removes; fillAds only walks positions below it.
     */
    @JvmField var placedCount = 0

    /**
     * Set while a pass is posted, so repeated placeAdsInRange calls post refreshTask at most once
     * until it is cleared.
     */
    @JvmField var isPaused = false
    var isRunning = false
    var isStopped = false
    /**
     * Cleared by load and set at the end of applyPlacement.
     */
    @JvmField var needsRefresh = false

    var placementSnapshot: AdPositionIndex? = null

    var uiBridge: e_2? = null

    /**
     * Returns the content position for an adjusted position, or -1 if an ad is placed there.
     */
    fun toAdIndex(position: Int): Int {
        val data = placementData
        // A hit means an ad occupies the position. Otherwise idx.inv() is the number of ad offsets
        // below it. With offsets [2, 5], position 4 gives an inverse of 1 and content position 3.
        val idx = AdPositionIndex.binarySearch(data.adCount, position, data.adOffsets)
        return if (idx < 0) position - idx.inv() else -1
    }

    /**
     * Resets the run flags before restarting, so a reload starts with no pending refresh.
     */
    fun load() {
        isRunning = false
        isStopped = false
        needsRefresh = false
        val startListener = TaggedHolder(this, 1)
        val r = scheduler
        (r.b_4 as Handler).post(TaskDispatcher(12, startListener, r))
        val adListener = TaggedHolder(this, 1)
        val pool = adPool
        // The listener is attached before destroyAds and loadAd, so callbacks from this reload
        // reach this manager.
        pool.adListener = adListener
        pool.destroyAds()
        pool.loadAd()
    }

    /**
     * Records [start, end) as the visible range (at most 100 positions) and posts one placement
     * pass, unless one is already pending.
     */
    fun placeAdsInRange(start: Int, end: Int) {
        adCount = start
        // Example: start 10 and end 500 give windowEnd 110, because the window is capped at 100
        // positions.
        windowEnd = minOf(end, start + 100)
        if (!isPaused) {
            isPaused = true
            handler.post(refreshTask)
        }
    }

    /**
     * Takes out the ads placed so far, reports each removal, installs data as the new index and
     * refills the visible window from it.
     */
    fun applyPlacement(data: AdPositionIndex) {
        val previousCount = placedCount
        val placedRef = placementData
        // Only the first adCount offsets are live; array slots past that count are ignored.
        val posCopy = placedRef.adOffsets.copyOf(placedRef.adCount)

        val rangeStart = placedRef.getAdjustedPosition(0)
        val rangeEnd = placedRef.getAdjustedPosition(previousCount)

        val contentPositions = mutableListOf<Int>()
        // Walking backwards fills contentPositions in descending order, so removals are reported
        // from the highest position down.
        for (index in posCopy.indices.reversed()) {
            val pos = posCopy[index]
            if (pos in rangeStart until rangeEnd) {
                contentPositions.add(pos)
                if (pos < adCount) adCount--
                placedCount--
            }
        }

        // Only the old index is changed here; it is replaced by data just below.
        placedRef.removeAdsInRange(rangeStart, rangeEnd)

        // Notify the adapter of each removed ad
        for (pos in contentPositions) {
            val bridge = uiBridge
            if (bridge != null) {
                val bridgeActivity = bridge.b_4 as Activity
                val adapter = bridge.c_4 as NativeAdAdapter
                bridgeActivity.runOnUiThread(NotifyRunnable(adapter, pos, 1))
            }
        }

        placementData = data

        // Fills the current window first. Only if the pool did not run dry does it try six more
        // positions beyond windowEnd.
        if (fillAds(adCount, windowEnd + 6 - 6)) {
            fillAds(adCount, windowEnd + 6)
        }

        needsRefresh = true
    }

    /**
     * Inserts ads at content positions with ad slots from [from] up to [to], extending the range by one
     * for each ad placed.
     * Returns false if no fresh ad is available in the pool.
     */
    fun fillAds(from: Int, to: Int): Boolean {
        // pos walks the slot positions of placementData and last is the inclusive end. The walk
        // ends at -1 once no later slot exists.
        var pos = from
        var last = to - 1
        while (pos <= last && pos != -1 && pos < placedCount) {

            // Only attempt insertion at valid content positions
            val current = placementData
            if (AdPositionIndex.binarySearch(current.count, pos, current.positions) >= 0) {
                val pool = adPool
                val queue = pool.loadedAds
                val now = SystemClock.elapsedRealtime()
                // A reload is requested whenever the pool is neither loading nor ready, before the
                // queue is read.
                if (!pool.loading && !pool.ready) {
                    pool.mainHandler.post(pool.reloadTask)
                }

                // Take the first queued ad loaded less than four hours ago; older ones are dropped
                var view: TemplateView? = null
                while (queue.isNotEmpty()) {
                    val cached = queue.removeAt(0)
                    if (now - cached.createdTimestamp < 14400000L) {
                        view = cached.classicUnit
                        break
                    }
                }
                if (view == null) {
                    return false
                }

                val index = placementData
                val adViews = index.adViews
                val originalPositions = index.originalPositions
                val adOffsets = index.adOffsets
                val adOriginalPositions = index.adPositions
                val positions = index.positions
                // slot is the first free position not below pos; the else branch runs only if that
                // position differs from pos.
                var slot = AdPositionIndex.lowerBound(index.count, pos, positions)
                if (slot != index.count && positions[slot] == pos) {
                    val originalPosition = originalPositions[slot]
                    // New ads go after any ad with the same original position, keeping the ad
                    // arrays sorted by original position.
                    var insertAt = AdPositionIndex.upperBound(index.adCount, originalPosition, adOriginalPositions)
                    val placed = index.adCount
                    // The ad arrays need room for one more entry past adCount, or the shift and
                    // the store below overflow them.
                    if (insertAt < placed) {
                        val length = placed - insertAt
                        val target = insertAt + 1
                        System.arraycopy(adOriginalPositions, insertAt, adOriginalPositions, target, length)
                        System.arraycopy(adOffsets, insertAt, adOffsets, target, length)
                        System.arraycopy(adViews, insertAt, adViews, target, length)
                    }
                    adOriginalPositions[insertAt] = originalPosition
                    adOffsets[insertAt] = pos
                    adViews[insertAt] = view
                    index.adCount++

                    // Drop the used slot and shift the later slots and ads by one
                    val remaining = index.count - slot - 1
                    val source = slot + 1
                    System.arraycopy(positions, source, positions, slot, remaining)
                    System.arraycopy(originalPositions, source, originalPositions, slot, remaining)
                    index.count--
                    while (slot < index.count) {
                        // Each later slot moves down by one because the new ad takes a position.
                        // Example: slots [3, 7] with pos 3 leave a single slot, 8.
                        positions[slot]++
                        slot++
                    }
                    while (true) {
                        // Ads stored after the new one move down by one position as well.
                        insertAt++
                        if (insertAt >= index.adCount) {
                            break
                        }
                        adOffsets[insertAt]++
                    }
                } else {
                    Log.d("PlacementData", "Attempted to insert an ad at an invalid position")
                }

                // Counted and reported on both branches of the slot check above.
                placedCount++
                val bridge = uiBridge
                if (bridge != null) {
                    val bridgeActivity = bridge.b_4 as Activity
                    val adapter = bridge.c_4 as NativeAdAdapter
                    bridgeActivity.runOnUiThread(NotifyRunnable(adapter, pos, 0))
                }
                // Widening the range by one keeps the same content covered now that an ad takes a
                // position in it.
                last++
            }

            // Jump to next content position with an ad slot
            val next = placementData
            // Jumps to the first slot strictly after pos, so a slot is never visited twice.
            val nextIdx = AdPositionIndex.upperBound(next.count, pos, next.positions)
            pos = if (nextIdx == next.count) -1 else next.positions[nextIdx]
        }

        // True means the range was walked without the pool running out of fresh ads.
        return true
    }
}
