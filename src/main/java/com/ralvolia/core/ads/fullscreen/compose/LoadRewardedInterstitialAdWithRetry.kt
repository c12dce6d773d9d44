/*
 * Loads a rewarded interstitial ad with the same retry shape as the other loaders. Its source
 * objects live in the registry's appOpenAds map, and readiness is read through isAppOpenLoaded, so
 * the show side must look in that same map. Each attempt loads through the keyed
 * AdMobRewardedInterstitialAdSource when consent allows and polls for up to five seconds. The
 * outcome reaches the caller through isAdLoaded or onError.
 */
package com.ralvolia.core.ads.fullscreen.compose

import app.dallanix.LoadedAdRegistry as FullScreenAdManager
import android.app.Activity
import androidx.compose.runtime.MutableState
import com.ralvolia.core.ads.consent.AdConsentChecker
import com.ralvolia.core.ads.fullscreen.models.AdConfig
import com.ralvolia.core.ads.fullscreen.source.interstitial.AdMobRewardedInterstitialAdSource
import com.ralvolia.core.ads.fullscreen.source.interstitial.loadAd
import kotlinx.coroutines.delay
import timber.log.Timber

suspend fun loadRewardedInterstitialAdWithRetry(
    onAdNotReady: () -> Unit,
    adConfig: AdConfig,
    activity: Activity?,
    onError: (String) -> Unit,
    screenName: String,
    isAdLoaded: MutableState<Boolean>
) {
    onAdNotReady()
    if (adConfig.adUnitId.isNotEmpty() && activity != null) {
        val maxRetries = adConfig.retryAttempts
        val retryDelayMs = adConfig.retryDelayMs
        var attempt = 0

        // Each pass first rechecks the registry, so an ad that finished loading during the pause
        // counts without another request.
        while (attempt < maxRetries) {
            if (fullScreenAdManager.isAppOpenLoaded(adConfig.adUnitId, screenName)) {
                isAdLoaded.value = true
                return
            }

            val adManager = fullScreenAdManager
            if (AdConsentChecker.canRequestAds()) {
                val key = FullScreenAdManager.buildKey(adConfig.adUnitId, screenName)
                // getOrPut keeps one source per key, so retries reuse it and its loadedAt instead
                // of starting over.
                val source = adManager.appOpenAds.getOrPut(key) {
                    AdMobRewardedInterstitialAdSource(adConfig, screenName, emptyMap())
                }
                if (source.ad != null &&
                    System.currentTimeMillis() - source.loadedAt < source.adExpiryMs
                ) {
                    Timber.d("loadRewardedInterstitialAd: already loaded for $key")
                } else {
                    source.loadAd(activity)
                }
            }

            // Poll until the ad reports loaded or the attempt times out
            val loadStartTime = System.currentTimeMillis()
            val timeoutDuration = 5000L
            while (System.currentTimeMillis() - loadStartTime < timeoutDuration) {
                delay(500)
                if (fullScreenAdManager.isAppOpenLoaded(adConfig.adUnitId, screenName)) {
                    isAdLoaded.value = true
                    return
                }
            }

            // No pause follows the final attempt; with 4 attempts only three retryDelayMs waits
            // occur.
            if (attempt < maxRetries - 1) {
                delay(retryDelayMs)
            }
            attempt++
        }

        if (!isAdLoaded.value) {
            onError("Rewarded interstitial ad failed to load after $maxRetries attempts")
        }
    } else {
        onError("AdUnitId is empty or invalid")
    }
}
