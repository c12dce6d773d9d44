/*
 * Loads a native ad for one list position, publishes it through a StateFlow and draws it into a
 * template view. loadAd builds a request and sends it at once, or, while consent is not yet
 * available, hands it to the consent checker inside a DispatchAction of kind 0. Results arrive in
 * onNativeAdLoaded or onAdFailedToLoad, which clear the loading flag and replace the held ad.
 * createView must run before renderAd can draw anything, and a renderAd with an empty state starts
 * a new load. destroy releases the view, the listener link and the ad, after which loading can
 * start again.
 */
package ads.nativead

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View

import com.ralvolia.core.ads.compose.NativeAdLoader2
import com.ralvolia.core.ads.consent.AdConsentChecker
import com.ralvolia.core.ads.view.EetNativeAdSize
import com.ralvolia.core.analytics.AnalyticsManager2
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoader
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest

import ads.NativeAdEventAdapter
import ads.NativeAdTracker
import app.ads2.AdRequestFactory
import app.ads2.FailedNativeAd
import app.extensions.isDebuggable
import app.extensions.removeFromParent
import ui.resources.ColorRes

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import timber.log.Timber

/**
 * Holds at most one native ad and publishes it through state. Loading starts at
 * construction.
 */
class NativeAdHolder(
    private var position: Int,
    private val context: Context,
    private val adSize: EetNativeAdSize,
    private val adUnitId: String,
    screenName: String,
    contentId: String?,
    additionalAttrs: Map<String, Any>
) : NativeAdEventAdapter(), NativeAdLoader2 {
    /**
     * A null contentId reaches the tracker as an empty string. The tracker is the callback given
     * to the loader and set on each loaded ad; its listener points back at this holder on every
     * load and is cleared in destroy.
     */
    private val adListener =
        NativeAdTracker(
            adUnitId,
            adSize,
            screenName,
            contentId.orEmpty(),
            additionalAttrs,
            this
        )
    /**
     * Null before the first result, after a failure in a non-debuggable build, and after destroy.
     */
    private val adState = MutableStateFlow<NativeAd?>(null)
    override val state: StateFlow<NativeAd?> = adState.asStateFlow()
    /**
     * Set only by createView; until then renderAd changes no view.
     */
    private var adView: TemplateView? = null
    /**
     * Only records the position shown in the load callbacks' log lines; no request is started
     * here.
     */
    override fun load(position: Int) {
        this.position = position
    }

    fun loadAd() {
        Timber.d("$this : loadAd")
        // Prevents duplicate requests: the call returns at once while a request is in flight or
        // while an ad or a debug failure marker is held.
        if (loading || adState.value != null) return
        loading = true
        adListener.listener = this

        val adRequest = AdRequestFactory.createNativeAdRequest(
            context,
            adUnitId,
            adSize,
        )
        if (AdConsentChecker.canRequestAds()) {
            requestAd(adRequest)
        } else {
            AdConsentChecker.onConsentReady(DispatchAction(0, this, adRequest))
        }
    }

    fun requestAd(adRequest: NativeAdRequest) {
        Timber.d("$this : loadAd: adRequest=$adRequest")
        NativeAdLoader.load(adRequest, adListener)
        // The requested event is logged right after the load starts, using the tracker's base
        // parameters.
        AnalyticsManager2.registry.logEvent(adListener.eventNames.requested, adListener.baseParams)
    }

    override fun renderAd() {
        Timber.d("$this : renderAd : adView=$adView")
        val value = adState.value
        // An empty state starts a new load, and the view is filled only by a later renderAd call.
        if (value == null) {
            Timber.d("$this : renderAd : ad is expired")
            loadAd()
            return
        }
        // In debuggable builds a failure marker shows its error code instead of an ad.
        if (value is FailedNativeAd) {
            adView?.setError(value.adError.code)
        } else {
            adView?.setNativeAd(value)
        }
    }

    override fun createView(
        context: Context,
        adSize: EetNativeAdSize
    ): View {
        val templateId = when (adSize) {
            EetNativeAdSize.BANNER -> "banner_template"
            EetNativeAdSize.FULL -> "full_template"
            EetNativeAdSize.MEDIUM -> "medium_template"
        }
        val template = TemplateView(context, templateId)
        val templateStyle = NativeTemplateStyle.Builder()
            .withMainBackgroundColor(ColorDrawable(context.getColor(ColorRes.eet_ad_background)))
            .build()
        template.setStyles(templateStyle)
        // Kept so that renderAd and destroy can reach the view; a second call replaces the
        // reference without destroying the earlier view.
        adView = template
        return template
    }

    /**
     * Declared before the init block, so its false initializer runs first and the true set by
     * loadAd during init is not overwritten afterwards.
     */
    private var loading = false

    // Loading starts as soon as the holder is created
    init {
        loadAd()
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        Timber.e("$this : onNativeAdLoadFailed: position = $position, error = $adError")
        loading = false
        // The callback is cleared before the ad is destroyed, so the old ad stops reporting to the
        // tracker.
        adState.value?.adEventCallback = null
        adState.value?.destroy()
        adState.value = null
        if (context.isDebuggable()) {
            // Because the marker is non-null, loadAd will not retry while it is held.
            adState.update { FailedNativeAd(adError) }
        }
    }

    override fun onNativeAdLoaded(ad: NativeAd) {
        Timber.d("$this : onNativeAdLoaded: position = $position, ad=$ad")
        loading = false

        val previous = adState.value
        // The same ad object arriving again is kept; any other previous ad is detached and
        // destroyed before it is replaced.
        if (previous != ad) {
            previous?.adEventCallback = null
            previous?.destroy()
        }
        ad.adEventCallback = adListener
        adState.update { ad }
    }

    override fun destroy() {
        Timber.d("$this : destroy()")
        // The view is torn down before the ad, and resetting loading lets a later loadAd start a
        // fresh request.
        adView?.destroyNativeAdView()
        adView?.removeFromParent()
        adView = null
        adListener.listener = null
        loading = false
        adState.value?.adEventCallback = null
        adState.value?.destroy()
        adState.value = null
    }
}
