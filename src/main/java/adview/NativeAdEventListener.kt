package adview

import adattributes.AdAttributes
import adattributes.ErrorAttributes
import analytics.AnalyticsProvider
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.ralvolia.core.ads.view.EetNativeAdView
import nativead.NativeAdListener

/**
 * The AppLovin MAX listener of one EetNativeAdView: keeps the loaded ad in the view (destroying
 * the one it replaces), tracks each callback with the view's base attributes, and passes it on to
 * the view's adListener.
 */
class NativeAdEventListener(private val view: EetNativeAdView) : NativeAdListener() {

    private fun attrs(ad: MaxAd?): Map<String, Any?> = EetNativeAdView.of(view) + AdAttributes.from(ad)

    override fun onAdRequestStarted(adUnitId: String) {
        AnalyticsProvider.tracker.track("ad_native_requested", EetNativeAdView.of(view))
        view.adListener?.onAdRequestStarted(adUnitId)
    }

    override fun onNativeAdLoaded(adView: MaxNativeAdView?, ad: MaxAd) {
        view.loadedAd?.let { old -> view.adLoader?.destroy(old) }
        view.loadedAd = ad
        AnalyticsProvider.tracker.track("ad_native_loaded", attrs(ad))
        view.adListener?.onNativeAdLoaded(adView, ad)
    }

    override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
        AnalyticsProvider.tracker.track("ad_native_failed", EetNativeAdView.of(view) + ErrorAttributes.from(error))
        view.adListener?.onNativeAdLoadFailed(adUnitId, error)
    }

    override fun onNativeAdClicked(ad: MaxAd) {
        AnalyticsProvider.tracker.track("ad_native_clicked", attrs(ad))
        view.adListener?.onNativeAdClicked(ad)
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        AnalyticsProvider.tracker.track("ad_impression", attrs(ad))
        AnalyticsProvider.tracker.track("ad_native_impression", attrs(ad))
        view.adListener?.onAdRevenuePaid(ad)
    }
}
