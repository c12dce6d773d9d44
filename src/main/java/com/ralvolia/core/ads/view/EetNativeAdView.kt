/*
 * A FrameLayout that hosts a native ad and reads its size, ad unit, screen and auto-load flag from
 * XML attributes in init. When auto-load is on, attaching to a window runs a chain of checks and
 * then loads through a single MaxNativeAdLoader, created on first use and bound to
 * adEventListener. The loader is also tied to the hosting activity's lifecycle. Each reattach
 * loads again with the same loader. ON_DESTROY destroys the loaded ad and the loader, so the next
 * attach builds both afresh.
 */
package com.ralvolia.core.ads.view

import adview.AdSize
import adview.NativeAdEventListener
import ads.shouldSkipAds
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.sdk.AppLovinSdk
import dimens.toPixels
import logging.AppLogger
import nativead.NativeAdListener
import styleable.StyleableIds

class EetNativeAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs), LifecycleEventObserver {

    /**
     * Created lazily on the first load and nulled on ON_DESTROY; loadedAd is only cleared in this
     * class.
     */
    internal var adLoader: MaxNativeAdLoader? = null
    internal var loadedAd: MaxAd? = null
    var adListener: NativeAdListener? = null
    /**
     * Built once per view and used as both the native-ad and the revenue listener of every loader
     * this view creates.
     */
    internal val adEventListener = NativeAdEventListener(this@EetNativeAdView)

    var adSize = AdSize.BANNER_50
    private var autoLoad: Boolean = false

    private var adUnitId: String? = null
    private var screenName: String? = null

    /**
     * Missing unit or screen become empty strings so the map holds no nulls; companion of()
     * exposes it.
     */
    private fun getBaseAttrs(): Map<String, Any> {
        return mapOf(
            "ad_size" to adSize.name,
            "ad_unit_id" to (adUnitId ?: ""),
            "screen_name" to (screenName ?: ""),
        )
    }

    init {
        context.obtainStyledAttributes(attrs, StyleableIds.EetNativeAdView).apply {
            // The default of -1, or any index at or past AdSize.entries.size, leaves adSize at
            // BANNER_50.
            val index = getInt(StyleableIds.EetNativeAdView_eetAdSize, -1)
            if (index >= 0 && index < AdSize.entries.size) {
                adSize = AdSize.entries[index]
            }

            adUnitId = getString(StyleableIds.EetNativeAdView_eetAdUnitId)
            autoLoad = getBoolean(StyleableIds.EetNativeAdView_eetAutoLoad, autoLoad)
            screenName = getString(StyleableIds.EetNativeAdView_eetScreenName)

            // The TypedArray must not be read after recycle, so all attributes are copied into
            // fields first.
            recycle()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Without autoLoad, or in the layout editor preview, nothing is logged or loaded.
        if (!autoLoad) return
        if (isInEditMode) return

        val (adUnit, screen) = adUnitId to screenName
        AppLogger.logger.info("loadAd: ad unit = $adUnit, screen = $screen")

        // Ads can be skipped before the SDK state is checked, so a skipped view never touches the
        // SDK.
        if (shouldSkipAds(context)) return

        if (!AppLovinSdk.getInstance(context).isInitialized) {
            AppLogger.logger.info("loadAd: applovin sdk not initialized")
            return
        }

        if (adUnit.isNullOrEmpty() || screen.isNullOrEmpty()) {
            AppLogger.logger.notice("loadAd: must provide both ad unit and screen")
            return
        }

        adEventListener.let { listener ->
            if (adLoader == null) {
                // Destroy the ad together with the hosting activity
                findActivity(context)?.let {
                    // The observer is added only when a loader is created, so repeated attaches
                    // add no duplicates; with no Activity or a non-LifecycleOwner one, ON_DESTROY
                    // cleanup never runs.
                    if (it is LifecycleOwner) {
                        it.lifecycle.addObserver(this)
                    }
                }

                // The unit and screen passed here stay fixed for this loader's life.
                adLoader = MaxNativeAdLoader(adUnit, context).apply {
                    setNativeAdListener(listener)
                    setRevenueListener(listener)
                    setPlacement(screen)
                }
            }

            // adLoader is non-null here: it either existed already or was assigned just above.
            adLoader!!.loadAd()

            // The request-started event is sent after loadAd is called, not before.
            listener.onAdRequestStarted(adUnit)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        AppLogger.logger.info("onFinishInflate: ad unit = ${adUnitId}, screen = ${screenName}")

        // A minimum height already set, for example from XML, is kept; only 0 is replaced, and a
        // negative pixel result is clamped to 0.
        if (minimumHeight == 0) {
            minimumHeight = adSize.height.toPixels().let { if (it >= 0) it else 0 }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        AppLogger.logger.info("onStateChanged: event = ${event.name}")

        if (event == Lifecycle.Event.ON_DESTROY) {
            AppLogger.logger.info("destroyAd: ad unit = ${adUnitId}, screen = ${screenName}")

            // The ad is destroyed only when both loadedAd and adLoader exist; if adLoader is null,
            // loadedAd keeps its value.
            loadedAd?.let { ad ->
                adLoader?.let {
                    it.destroy(ad)
                    loadedAd = null
                }
            }

            adLoader?.destroy()
            // Nulling the loader lets a later attach create a new one and register the observer
            // again.
            adLoader = null
        }
    }

    companion object {
        fun of(view: EetNativeAdView): Map<String, Any> = view.getBaseAttrs()

        /**
         * Walks down the ContextWrapper chain by baseContext and returns null if no Activity is
         * reached.
         */
        fun findActivity(context: Context): Activity? {
            if (context is Activity) {
                return context
            } else if (context is ContextWrapper) {
                return findActivity(context.baseContext)
            }
            return null
        }
    }
}
