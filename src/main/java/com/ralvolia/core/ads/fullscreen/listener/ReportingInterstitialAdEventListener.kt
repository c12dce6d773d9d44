/*
 * Turns each interstitial ad callback into an ad_inter_ analytics event that carries attributes
 * fixed at construction. onAdLoaded stores details of the served ad in adParams, and later
 * callbacks merge them in, so those details appear only after a successful load. Paid events are
 * sent twice, once under the format name and once as a shared ad_impression. A load failure is
 * also passed on as an AdMobAdException.
 */
package com.ralvolia.core.ads.fullscreen.listener

import ads.FullScreenAdCallback
import androidx.annotation.Keep
import com.amplitude.android.utilities.f_2
import com.ralvolia.core.ads.exception.AdMobAdException
import com.ralvolia.core.analytics.AnalyticsManager
import com.ralvolia.core.analytics.AnalyticsManager2
import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback

@Keep
class ReportingInterstitialAdEventListener(
    adUnitId: String,
    screenName: String,
    additionalAttrs: Map<String, String> = emptyMap()
) : FullScreenAdCallback<InterstitialAd>(), InterstitialAdEventCallback {

    /**
     * additionalAttrs is added last, so a caller key such as screen_name replaces the standard
     * value of that name.
     */
    private val baseAttrs = buildMap {
        put("provider", "admob")
        put("ad_format", "INTERSTITIAL")
        put("ad_unit_id", adUnitId)
        put("screen_name", screenName)

        putAll(additionalAttrs)
    }

    /**
     * Empty until onAdLoaded runs, and replaced whole on each load.
     */
    private var adParams: Map<String, Any?> = emptyMap()

    override fun onAdClicked() {
        // With Map plus, the right-hand map wins on a shared key, so a loaded-ad detail named like
        // a base attribute overrides it.
        AnalyticsManager2.instance.logEvent("ad_inter_clicked", baseAttrs + adParams)
    }

    override fun onAdDismissedFullScreenContent() {
        AnalyticsManager2.instance.logEvent("ad_inter_hidden", baseAttrs + adParams)
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        val attrs = mapOf(
            "error_code" to adError.code.toString(),
            "error_message" to adError.message
        )
        // adParams is not merged here; the numeric code is sent as text, e.g. 3 becomes "3".
        AnalyticsManager2.instance.logEvent("ad_inter_failed", baseAttrs + attrs)
        // The exception is handed over without being thrown. Its ad unit and screen are read back
        // from baseAttrs, so they reflect any override from additionalAttrs.
        AnalyticsManager.logExceptionSimple(
            AdMobAdException(
                baseAttrs["ad_unit_id"].toString(),
                baseAttrs["screen_name"].toString(),
                adError
            )
        )
    }

    override fun onAdFailedToShowFullScreenContent(fullScreenContentError: FullScreenContentError) {
        val attrs = mapOf(
            "error_code" to fullScreenContentError.code.toString(),
            "error_message" to fullScreenContentError.message
        )
        AnalyticsManager2.instance.logEvent("ad_inter_display_failed", baseAttrs + adParams + attrs)
    }

    override fun onAdImpression() {
        // Impressions are reported from onAdPaid
    }

    override fun onAdPaid(value: AdValue) {
        // Micros are converted to currency units as a Double, e.g. 1_250_000 becomes 1.25.
        val attrs = mapOf(
            "revenue" to (value.valueMicros / 1_000_000.0),
            "currency" to value.currencyCode
        )
        AnalyticsManager2.instance.logEvent("ad_inter_impression", baseAttrs + adParams + attrs)
        // The same attributes are sent again under a name that the rewarded listeners also use.
        AnalyticsManager2.instance.logEvent("ad_impression", baseAttrs + adParams + attrs)
    }

    override fun onAdShowedFullScreenContent() {
        AnalyticsManager2.instance.logEvent("ad_inter_displayed", baseAttrs + adParams)
    }

    fun onAdRequestStarted(adUnitId: String) {
        // Only baseAttrs is attached, because no ad details exist before a load.
        AnalyticsManager2.instance.logEvent("ad_inter_requested", baseAttrs)
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        // Capture the loaded ad source response info
        val loadedInfo = ad.responseInfo.loadedAdSourceResponseInfo

        // A null loaded source yields empty strings rather than missing keys. The adapter name
        // keeps only the text after the last dot, e.g. a.b.SomeAdapter gives SomeAdapter. Extras
        // are put last, so they replace any earlier key with the same name.
        adParams = buildMap {
            // --- From ResponseInfo ---
            put("response_id", ad.responseInfo.responseId.orEmpty())

            // --- From the loaded ad source response info ---
            put("ad_source_id", loadedInfo?.instanceId.orEmpty())
            put("network_name", loadedInfo?.instanceName.orEmpty())

            // --- Derived Properties ---
            // Extract the simple class name from the full package path
            put("adapter_class_name", loadedInfo?.adapterClassName?.substringAfterLast('.').orEmpty())

            // --- Response extras converted to a map ---
            putAll(f_2.i0(ad.responseInfo.responseExtras))
        }
        // Logged after adParams is replaced, so this event already carries the new ad's details.
        AnalyticsManager2.instance.logEvent("ad_inter_loaded", baseAttrs + adParams)
    }
}
