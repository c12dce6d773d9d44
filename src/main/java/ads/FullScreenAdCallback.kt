package ads

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError

/**
 * One listener for a full-screen ad of type [T]: its load outcome and the events of showing it.
 * Every callback defaults to doing nothing, so subclasses override only what they report.
 */
abstract class FullScreenAdCallback<T> : AdLoadCallback<T> {
    override fun onAdLoaded(ad: T) {}

    override fun onAdFailedToLoad(adError: LoadAdError) {}

    open fun onAdShowedFullScreenContent() {}

    open fun onAdDismissedFullScreenContent() {}

    open fun onAdFailedToShowFullScreenContent(fullScreenContentError: FullScreenContentError) {}

    open fun onAdImpression() {}

    open fun onAdClicked() {}

    open fun onAdPaid(value: AdValue) {}
}
