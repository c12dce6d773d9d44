/*
 * A FrameLayout that is set up from XML attributes and then creates, loads and tears down one
 * banner ad. Init derives a screen name, reads the attributes and observes the lifecycle when the
 * context is a LifecycleOwner. loadAd reports progress through onStateChanged, clears earlier ads,
 * builds a tracker, a listener and an AdView, and posts the remaining work to the main thread.
 * Attaching to a window loads the ad when autoLoad is set, waiting for consent if needed.
 * ON_DESTROY releases everything.
 */
package com.ralvolia.core.admob.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import ads.BannerAdTracker
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ads.DeferredAction
import app.dispatch2.TaskDispatcher
import app.extensions.toSnakeCase
import com.ralvolia.core.admob.model.AdState
import com.ralvolia.core.ads.consent.AdConsentChecker
import com.google.android.libraries.ads.mobile.sdk.banner.AdSize
import com.google.android.libraries.ads.mobile.sdk.banner.AdView
import listeners.BannerAdListener
import ui.resources.StyleableRes
import timber.log.Timber
import units.dpToPx

class BannerAdView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), LifecycleEventObserver {

    /**
     * Label passed to each BannerAdTracker. Prefix and suffix removals run in order, so a class
     * named HomeScreenActivity loses "Activity" and then "Screen", leaving "Home" before
     * snake-casing.
     */
    var screenName: String

    var adUnitId: String? = null
    private var autoLoad: Boolean = false

    internal var adLoader: BannerAdTracker? = null
    @JvmField
    var adView: AdView? = null
    /**
     * The declared initial value skips the setter. minimumHeight is set when init assigns adSize,
     * because the when below always assigns, even in its else branch.
     */
    var adSize: AdSize = AdSize.BANNER
        set(value) {
            minimumHeight = dpToPx(value.height)
            field = value
        }
    var onStateChanged: ((AdState) -> Unit)? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    init {
        screenName = context.javaClass.simpleName
            .removePrefix("Eet")
            .removeSuffix("Activity")
            .removeSuffix("Fragment")
            .removeSuffix("Screen")
            .toSnakeCase()

        // Each attribute keeps the current value when it is absent.
        context.obtainStyledAttributes(attrs, StyleableRes.BannerAdView).apply {
            adUnitId = getString(StyleableRes.BannerAdView_adUnitId) ?: adUnitId
            screenName = getString(StyleableRes.BannerAdView_screenName) ?: screenName
            // Only these four names map to sizes. Any other value, or none, keeps the current
            // size.
            adSize = when (getString(StyleableRes.BannerAdView_adSize)) {
                "BANNER" -> AdSize.BANNER
                "LARGE_BANNER" -> AdSize.LARGE_BANNER
                "MEDIUM_RECTANGLE" -> AdSize.MEDIUM_RECTANGLE
                "FULL_BANNER" -> AdSize.FULL_BANNER
                else -> adSize
            }
            autoLoad = getBoolean(StyleableRes.BannerAdView_autoLoad, autoLoad)
        }.recycle()

        (context as? LifecycleOwner)?.lifecycle?.addObserver(this)
    }

    /**
     * Callbacks and the listener are cleared before destroy so that nothing calls back into this
     * view afterward. Calling this with nothing loaded only removes child views.
     */
    fun destroyAds() {
        adLoader?.apply {
            listener = null
            bannerAd?.videoController?.setVideoLifecycleCallbacks(null)
            bannerAd?.adEventCallback = null
            bannerAd?.bannerAdRefreshCallback = null
            bannerAd?.destroy()
            bannerAd = null
        }
        adLoader = null

        adView?.destroy()
        adView = null

        removeAllViews()
    }

    fun loadAd() {
        val context = context.applicationContext
        // When this check fails, Error is reported and existing ads are left in place.
        if (!com.bumptech.glide.c_2.F(context)) {
            onStateChanged?.invoke(AdState.Error)
            return
        }
        adUnitId?.let { adUnitId ->
            onStateChanged?.invoke(AdState.Loading)

            // Clearing first means a repeated call replaces the earlier banner instead of stacking
            // a second one.
            destroyAds()
            val adLoader = BannerAdTracker(adUnitId, screenName)
            adLoader.listener = BannerAdListener(
                this,
                adLoader
            )
            this.adLoader = adLoader

            adView = AdView(context.applicationContext)
            // The rest of the load runs later on the main looper through a TaskDispatcher that
            // holds this view and the unit id.
            mainHandler.post(
                TaskDispatcher(
                    5,
                    this,
                    adUnitId
                )
            )
        } ?: onStateChanged?.invoke(AdState.Error)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        Timber.d("onStateChanged: event = ${event.name}")
        // Other events are only logged.
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroyAds()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // isInEditMode keeps layout previews from loading ads.
        if (autoLoad && !isInEditMode) {
            // Without consent, a DeferredAction for this view is registered with the consent
            // checker instead of loading now.
            if (AdConsentChecker.canRequestAds()) loadAd()
            else AdConsentChecker.addConsentCallback(DeferredAction(this, 3))
        }
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
