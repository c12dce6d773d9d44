package nativead

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRequestListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.nativeAds.MaxNativeAdListener

/** Callbacks of an AppLovin MAX native ad, with its request and revenue callbacks. */
open class NativeAdListener : MaxNativeAdListener(), MaxAdRevenueListener, MaxAdRequestListener {
    override fun onAdRequestStarted(adUnitId: String) {}
    override fun onAdRevenuePaid(ad: MaxAd) {}
}
