/*
 * Reports a banner ad's lifecycle to analytics and passes load results to an optional listener.
 * Fixed attributes from the constructor are merged with per-load attributes captured in
 * onAdLoaded. onAdLoaded also registers this object as the ad's event and refresh callback, so
 * later clicks, payments and full-screen changes arrive here. Events that come before a successful
 * load carry only the fixed attributes, because extraParams starts empty.
 */
package ads

import com.amplitude.android.utilities.f_2
import com.ralvolia.core.analytics.AnalyticsManager2
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd
import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import listeners.BannerAdListener

internal class BannerAdTracker(
    adUnitId: String,
    screenName: String,
) : AdEventAdapter() {

    /**
     * Sent with every event. On a key clash, whichever map is added after this one wins, because
     * Kotlin's map plus keeps the right-hand value.
     */
    private val baseParams = mapOf(
        "provider" to "admob",
        "ad_format" to "BANNER",
        "ad_unit_id" to adUnitId,
        "screen_name" to screenName,
    )

    /**
     * Replaced on each successful load and kept until the next one. A later failed load does not
     * clear it.
     */
    private var extraParams: Map<String, Any?> = emptyMap()
    var listener: BannerAdListener? = null
    var bannerAd: BannerAd? = null

    override fun onAdFailedToLoad(adError: LoadAdError) {
        val extra = mapOf(
            "error_code" to adError.code.toString(),
            "error_message" to adError.message,
        )
        AnalyticsManager2.registry.logEvent("ad_banner_failed", baseParams + extra)
        listener?.onAdFailedToLoad(adError)
    }

    override fun onAdLoaded(ad: BannerAd) {
        this.bannerAd = ad
        ad.adEventCallback = this
        ad.bannerAdRefreshCallback = this

        val responseInfo = ad.responseInfo
        val adapterResponseInfo = responseInfo.loadedAdSourceResponseInfo
        // Prefer the class name from the mediation credentials, else the adapter's own class name
        val credentials = adapterResponseInfo?.credentials
        val classNameFromCredentials = credentials?.getString("class_name")
        val adapterClassName = classNameFromCredentials ?: adapterResponseInfo?.adapterClassName
        // Missing values become empty strings, so every key is present. The class name loses its
        // package, so "a.b.FooAdapter" becomes "FooAdapter". Whatever f_2.i0 returns for the
        // response extras is added last and overrides matching keys.
        extraParams = mapOf(
            "ad_size" to "${ad.adSize.width}x${ad.adSize.height}",
            "response_id" to (responseInfo.responseId ?: ""),
            "ad_source_id" to (adapterResponseInfo?.id ?: ""),
            "adapter_class_name" to (adapterClassName?.substringAfterLast('.') ?: ""),
            "network_name" to (adapterResponseInfo?.name ?: ""),
        ) + f_2.i0(responseInfo.responseExtras)

        AnalyticsManager2.registry.logEvent("ad_banner_loaded", baseParams + extraParams)
        listener?.onAdLoaded(ad)
    }

    override fun onAdImpression() {
    }

    /**
     * Impressions are logged here rather than in onAdImpression, as two events with identical
     * parameters. Micros are divided by one million, so 1_250_000 becomes revenue 1.25.
     */
    override fun onAdPaid(value: AdValue) {
        val valueParams = mapOf(
            "revenue" to value.valueMicros / 1_000_000.0,
            "currency" to value.currencyCode,
        )
        AnalyticsManager2.registry.logEvent("ad_banner_impression", baseParams + extraParams + valueParams)
        AnalyticsManager2.registry.logEvent("ad_impression", baseParams + extraParams + valueParams)
    }

    override fun onAdClicked() {
        AnalyticsManager2.registry.logEvent("ad_banner_clicked", baseParams + extraParams)
    }

    override fun onAdShowedFullScreenContent() {
        AnalyticsManager2.registry.logEvent("ad_banner_displayed", baseParams + extraParams)
    }

    override fun onAdDismissedFullScreenContent() {
        AnalyticsManager2.registry.logEvent("ad_banner_hidden", baseParams + extraParams)
    }

}
