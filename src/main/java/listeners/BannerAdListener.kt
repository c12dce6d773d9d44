/*
 * Turns a banner's load result into an AdState on its BannerAdView: a successful load reports
 * Loaded, a failed one reports Error.
 */
package listeners

import ads.BannerAdTracker
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.ralvolia.core.admob.model.AdState
import com.ralvolia.core.admob.view.BannerAdView

/**
 * Passes a banner's load result to its view as a state change.
 */
internal class BannerAdListener(
    private val view: BannerAdView,
    private val tracker: BannerAdTracker,
) {
    fun onAdLoaded(ad: BannerAd) {
        // If the view has no state callback set, the result is dropped.
        view.onStateChanged?.invoke(AdState.Loaded)
    }

    fun onAdFailedToLoad(adError: LoadAdError) {
        view.onStateChanged?.invoke(AdState.Error)
    }
}
