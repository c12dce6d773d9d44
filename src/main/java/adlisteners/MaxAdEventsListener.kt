package adlisteners

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRequestListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError

/**
 * All the callbacks of one AppLovin MAX full-screen or banner ad (request, load, show, revenue),
 * each doing nothing until a subclass overrides it.
 */
abstract class MaxAdEventsListener : MaxAdListener, MaxAdRevenueListener, MaxAdRequestListener {
    override fun onAdRequestStarted(adUnitId: String) {}
    override fun onAdLoaded(ad: MaxAd) {}
    override fun onAdDisplayed(ad: MaxAd) {}
    override fun onAdHidden(ad: MaxAd) {}
    override fun onAdClicked(ad: MaxAd) {}
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {}
    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}
    override fun onAdRevenuePaid(ad: MaxAd) {}
}
