/*
 * Keeps up to four preloaded native search ads in a bounded queue and schedules loads to refill
 * it. replenishAds first checks that this app is the default home app, then, if the queue has
 * room, posts LoadAdTask on a Handler after a backoff delay chosen by retryCount.
 * NativeAdReadyCallback enqueues each ready ad under the queue's lock, clears pendingLoader,
 * resets retryCount and calls replenishAds again, so loading repeats one ad at a time until the
 * queue is full. Construction registers an AdDismissCallback with AdConsentChecker.
 */
package com.ralvolia.feature.search2.ads.cache

import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import androidx.appcompat.view.ContextThemeWrapper
import app.ads.holder.AdCache
import app.ads.holder.NativeAdHolder
import app.search.res.FeatureSearchStrings
import app.search.res.FeatureSearchStyles
import strategy.BackoffStrategy
import com.ralvolia.core.ads.consent.AdConsentChecker
import com.ralvolia.core.ads.nativead.NativeAdLoaderImpl
import com.ralvolia.core.ads.nativead.source.AdMobNativeAdSource
import com.ralvolia.core.ads.nativead.source.NativeAdConfig
import com.ralvolia.core.ads.view.EetNativeAdSize
import com.ralvolia.core.backoff.StrategyBackoff
import timber.log.Timber
import java.util.concurrent.ArrayBlockingQueue
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes

/**
 * A cache for native ads.
 * This class is responsible for loading and storing native ads in a cache.
 * It provides methods to replenish the cache.
 * It uses a backoff strategy to handle retries for ad loading.
 * It uses a handler to schedule ad loading tasks.
 * It implements the [app.ads.holder.AdCache] interface.
 * @param application The application context.
 */
class SearchAdsCache(
    @JvmField internal val application: Application,
) : AdCache {
    /**
     * Loader of the ad currently being fetched, or null; the ready callback sets it back to null
     * once its ad arrives.
     */
    @JvmField internal var pendingLoader: NativeAdLoaderImpl? = null
    @JvmField internal val adSource =
        AdMobNativeAdSource(
            NativeAdConfig(
                screenName = "search",
                adSize = EetNativeAdSize.MEDIUM,
                adUnit = application.getString(FeatureSearchStrings.admob_native_search),
            )
        )
    /**
     * Capacity of preloadedAds and the size replenishAds compares against to decide whether to
     * load more.
     */
    private val maxSize: Int = 4
    @JvmField internal val themedContext = ContextThemeWrapper(application, FeatureSearchStyles.Theme_EET_Search2)
    /**
     * Bounded to maxSize; add on a full queue throws, which the ready callback absorbs with
     * runCatching while holding this queue's monitor.
     */
    internal val preloadedAds = ArrayBlockingQueue<NativeAdHolder>(maxSize)

    /**
     * The backoff strategy for retrying ad loading.
     */
    private val backoff =
        StrategyBackoff(
            BackoffStrategy(),
            errorValidator = { throwable ->
                !(throwable is VirtualMachineError ||
                    throwable is ThreadDeath ||
                    throwable is InterruptedException ||
                    throwable is LinkageError)
            },
        )
    private val handler = Handler()
    /**
     * One runnable instance is reused, so every scheduled load posts the same LoadAdTask.
     */
    private val replenishTask = LoadAdTask(this@SearchAdsCache)
    /**
     * Attempt number handed to the backoff strategy; the ready callback puts it back to
     * initialAttempt after each successful load.
     */
    @JvmField internal var retryCount = initialAttempt
    @JvmField internal var lastRetryTime = 0L

    init {
        Timber.d("init - $this")

        // Register a consent callback
        AdConsentChecker.addCallback(AdDismissCallback(this))
    }

    fun replenishAds() {
        var size: Int
        // The size is read once here, so the fullness check below uses this snapshot rather than a
        // live count.
        this.preloadedAds.size.also { size = it }
        Timber.d("replenishAds: size=${size}")
        // The cache is only active while this app is the default launcher
        val isDefaultLauncher =
            runCatching {
                // Resolves which package currently answers the HOME intent; the "android" package
                // is ruled out because the platform chooser resolves under it when no default is
                // set, and any exception counts as not default.
                val packageName =
                    application.packageManager
                        .resolveActivity(
                            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME),
                            PackageManager.MATCH_DEFAULT_ONLY,
                        )
                        ?.activityInfo
                        ?.packageName
                !packageName.isNullOrEmpty() && packageName != "android" &&
                    packageName == application.packageName
            }.getOrDefault(false)
        if (!isDefaultLauncher) {
            Timber.d("replenishAds: cache is disabled, not default launcher")
            return
        }
        if (size < maxSize) {
            // Example: with retryCount 2 and one ad queued, the task runs after delayMillis(2);
            // from 4 attempts on, nothing is posted.
            retryCount.also { attempts ->
                if (attempts < 4) {
                    val baseDelay = backoff.strategy.delayMillis(attempts)
                    Timber.d("replenishAds: loading new ad in $baseDelay ms")
                    handler.postDelayed(replenishTask, baseDelay)
                    return
                }
                Timber.d("replenishAds: max retry attempts reached")
                // Stays idle while no more than resetDelayMillis (ten minutes) have passed since
                // lastRetryTime; otherwise the count resets.
                if ((System.currentTimeMillis() - lastRetryTime) <= resetDelayMillis) return
                Timber.d("replenishAds: resetting for next attempt")
                retryCount = initialAttempt
                lastRetryTime = retryCount.toLong()
                return
            }
        }
        // Reached only when the snapshot size is at least maxSize, since every other branch
        // returns.
        Timber.d("replenishAds: cache is full")
    }

    companion object {
        internal const val initialAttempt = 0
        private val resetDelayMillis = 10.minutes.inWholeMilliseconds
        internal val expiryMillis = 4.hours.inWholeMilliseconds
    }
}
