/*
 * Supplies empty bodies for the banner impression, paid, click and full-screen show and dismiss
 * callbacks, so a subclass overrides only the events it needs and implements whatever else the
 * three interfaces require.
 */
package ads

import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdEventCallback
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdRefreshCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdValue

internal abstract class AdEventAdapter  : AdLoadCallback<BannerAd>, BannerAdEventCallback, BannerAdRefreshCallback {
    override fun onAdImpression() {}
    override fun onAdPaid(value: AdValue) {}
    override fun onAdClicked() {}
    override fun onAdDismissedFullScreenContent() {}
    override fun onAdShowedFullScreenContent() {}
}
