/*
 * Keeps loaded full-screen ads in three thread-safe maps, one per format, keyed by ad unit and
 * screen. A format's check is true only when an entry exists and it holds an ad.
 */
package app.dallanix

import com.ralvolia.core.ads.fullscreen.source.interstitial.AdMobRewardedInterstitialAdSource
import com.ralvolia.core.ads.fullscreen.source.interstitial.InterstitialAdHolder
import com.ralvolia.core.ads.fullscreen.source.reward.RewardAdHolder
import java.util.concurrent.ConcurrentHashMap

class LoadedAdRegistry
{

    /**
     * Loaded ads per format, keyed by [buildKey].
     */
    val rewardAds = ConcurrentHashMap<String, RewardAdHolder>()
    val interstitialAds = ConcurrentHashMap<String, InterstitialAdHolder>()
    val appOpenAds = ConcurrentHashMap<String, AdMobRewardedInterstitialAdSource>()

    companion object
    {
        // Joins both parts with a colon, for example "unit1" and "home" give "unit1:home".
        @JvmStatic
        fun buildKey(adUnitId: String, screenName: String) =
            "$adUnitId:$screenName"
    }

    fun isInterstitialLoaded(adUnitId: String, screenName: String): Boolean
    {
        // A missing entry and an entry with no active ad both give false.
        return interstitialAds[buildKey(adUnitId, screenName)]?.activeAd != null
    }

    fun isRewardLoaded(adUnitId: String, screenName: String): Boolean
    {
        return rewardAds[buildKey(adUnitId, screenName)]?.rewardedAd != null
    }

    fun isAppOpenLoaded(adUnitId: String, screenName: String): Boolean
    {
        return appOpenAds[buildKey(adUnitId, screenName)]?.activeAd != null
    }
}
