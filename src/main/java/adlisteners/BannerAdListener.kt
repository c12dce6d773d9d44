package adlisteners

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener

/** Callbacks of an AppLovin MAX banner, which also expands and collapses. */
open class BannerAdListener : MaxAdEventsListener(), MaxAdViewAdListener {
    override fun onAdExpanded(ad: MaxAd) {}
    override fun onAdCollapsed(ad: MaxAd) {}
}
