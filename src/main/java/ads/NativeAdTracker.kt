/*
 * Logs a native ad's load, failure, click, payment and full-screen events to analytics, under
 * names that can carry a caller-chosen suffix. It also forwards load results and ordinary clicks
 * to an optional listener. Fixed attributes come from the constructor, while per-load attributes
 * are captured in onNativeAdLoaded and added to every later event. Anything reported before a
 * successful load carries only the fixed set.
 */
package ads

import com.amplitude.android.utilities.f_2
import com.ralvolia.core.ads.view.EetNativeAdSize
import com.ralvolia.core.analytics.AnalyticsManager2
import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdEventCallback
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback
import events.NativeAdEventNames

class NativeAdTracker(
    adUnitId: String,
    adSize: EetNativeAdSize,
    screenName: String,
    eventSuffix: String = "",
    additionalAttrs: Map<String, Any?> = emptyMap(),
    var listener: NativeAdEventAdapter? = null,
) : NativeAdLoaderCallback, NativeAdEventCallback {

    /**
     * Each name is its base plus eventSuffix, so the default empty suffix gives "ad_native_loaded"
     * and "_home" gives "ad_native_loaded_home".
     */
    val eventNames = NativeAdEventNames().also {
        it.loaded = "ad_native_loaded" + eventSuffix
        it.failed = "ad_native_failed" + eventSuffix
        it.clicked = "ad_native_clicked" + eventSuffix
        it.impression = "ad_native_impression" + eventSuffix
        it.requested = "ad_native_requested" + eventSuffix
        it.displayed = "ad_native_displayed" + eventSuffix
        it.displayHidden = "ad_native_display_hidden" + eventSuffix
    }

    /**
     * additionalAttrs is added last, so an entry with a matching key, such as "screen_name",
     * replaces the fixed value.
     */
    val baseParams = mapOf(
        "provider" to "admob",
        "ad_format" to "NATIVE",
        "ad_unit_id" to adUnitId,
        "ad_size" to adSize.name,
        "screen_name" to screenName,
    ) + additionalAttrs

    /**
     * Empty until the first successful load, then replaced on each load. Failures leave it
     * unchanged.
     */
    private var extraParams: Map<String, Any?> = emptyMap()

    override fun onAdLoadingCompleted() {
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        val params = mapOf(
            "error_code" to adError.code.toString(),
            "error_message" to adError.message,
        )
        AnalyticsManager2.registry.logEvent(eventNames.failed, baseParams + params)
        listener?.onAdFailedToLoad(adError)
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val responseInfo = nativeAd.responseInfo
        val adapterResponseInfo = responseInfo.loadedAdSourceResponseInfo
        // Prefer the class name from the mediation credentials, else the adapter's own class name
        val credentials = adapterResponseInfo?.credentials
        val classNameFromCredentials = credentials?.getString("class_name")
        val adapterClassName = classNameFromCredentials ?: adapterResponseInfo?.adapterClassName

        // Source id and network name come from the instance fields, and missing values become
        // empty strings. "a.b.FooAdapter" shortens to "FooAdapter". Whatever f_2.i0 returns for
        // the response extras is added last, overriding matching keys.
        extraParams = mapOf(
            "response_id" to (responseInfo.responseId ?: ""),
            "ad_source_id" to (adapterResponseInfo?.instanceId ?: ""),
            "network_name" to (adapterResponseInfo?.instanceName ?: ""),
            "adapter_class_name" to (adapterClassName?.substringAfterLast('.') ?: ""),
        ) + f_2.i0(responseInfo.responseExtras)


        AnalyticsManager2.registry.logEvent(eventNames.loaded, baseParams + extraParams)
        listener?.onNativeAdLoaded(nativeAd)
    }

    /**
     * Impressions are logged in onAdPaid, which carries the revenue.
     */
    override fun onAdImpression() {}

    override fun onAdPaid(value: AdValue) {
        // Logs the suffixed impression event and an unsuffixed shared ad_impression with identical
        // parameters. 1_250_000 micros becomes revenue 1.25.
        val valueParams = mapOf(
            "revenue" to value.valueMicros / 1_000_000.0,
            "currency" to value.currencyCode,
        )
        AnalyticsManager2.registry.logEvent(eventNames.impression, baseParams + extraParams + valueParams)
        AnalyticsManager2.registry.logEvent("ad_impression", baseParams + extraParams + valueParams)
    }

    override fun onAdClicked() {
        AnalyticsManager2.registry.logEvent(eventNames.clicked, baseParams + extraParams)
        listener?.onAdClicked()
    }

    /**
     * Logs the same clicked event as a tap but, unlike onAdClicked, is not forwarded to the
     * listener.
     */
    override fun onAdSwipeGestureClicked() {
        AnalyticsManager2.registry.logEvent(eventNames.clicked, baseParams + extraParams)
    }

    override fun onAdShowedFullScreenContent() {
        AnalyticsManager2.registry.logEvent(eventNames.displayed, baseParams + extraParams)
    }

    override fun onAdDismissedFullScreenContent() {
        AnalyticsManager2.registry.logEvent(eventNames.displayHidden, baseParams + extraParams)
    }
}
