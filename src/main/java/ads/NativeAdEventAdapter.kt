/*
 * Base class for native ad listeners. Every callback it declares has an empty body. All of them
 * except onAdClicked, onAdFailedToLoad and onNativeAdLoaded are final, so a subclass can react
 * only to those three, which are the ones NativeAdTracker forwards.
 */
package ads

import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdEventCallback
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback

abstract class NativeAdEventAdapter : NativeAdLoaderCallback, NativeAdEventCallback {
    override fun onAdClicked() {}
    final override fun onAdSwipeGestureClicked() {}
    final override fun onAdImpression() {}
    final override fun onAdPaid(value: AdValue) {}
    final override fun onAdDismissedFullScreenContent() {}
    final override fun onAdShowedFullScreenContent() {}
    final override fun onAdLoadingCompleted() {}
    override fun onAdFailedToLoad(adError: LoadAdError) {}
    override fun onNativeAdLoaded(nativeAd: NativeAd) {}
}
