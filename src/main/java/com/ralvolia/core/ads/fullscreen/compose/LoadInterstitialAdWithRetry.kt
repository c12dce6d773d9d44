/*
 * Loads an interstitial ad for one ad unit and screen with retries. It sets isAdLoaded to true
 * once the shared registry reports the ad loaded, or calls onAdFailed when every attempt runs out.
 * Each attempt checks the registry, starts a load through the keyed holder when consent allows,
 * then polls for up to five seconds before pausing retryDelayMs.
 */
package com.ralvolia.core.ads.fullscreen.compose

import app.dallanix.LoadedAdRegistry as FullScreenAdManager
import android.app.Activity
import androidx.compose.runtime.MutableState
import com.ralvolia.core.ads.consent.AdConsentChecker
import com.ralvolia.core.ads.fullscreen.models.AdConfig
import com.ralvolia.core.ads.fullscreen.source.interstitial.InterstitialAdHolder
import com.ralvolia.core.ads.fullscreen.source.interstitial.loadAd
import kotlinx.coroutines.delay
import timber.log.Timber

suspend fun loadInterstitialAdWithRetry(
    onAdNotReady: () -> Unit,
    adConfig: AdConfig,
    activity: Activity?,
    onAdFailed: (String) -> Unit,
    screenName: String,
    isAdLoaded: MutableState<Boolean>
) {
    onAdNotReady()
    // An empty unit id or a null activity fails at once without any attempt.
    if (adConfig.adUnitId.isNotEmpty() && activity != null) {
        val maxRetries = adConfig.retryAttempts
        val retryDelayMs = adConfig.retryDelayMs
        var attempt = 0

        // With retryAttempts 3 and retryDelayMs 2000, the worst case is three 5 s polls plus two 2
        // s pauses, about 19 s; zero attempts goes straight to the failure check.
        while (attempt < maxRetries) {
            if (fullScreenAdManager.isInterstitialLoaded(adConfig.adUnitId, screenName)) {
                isAdLoaded.value = true
                return
            }

            val adManager = fullScreenAdManager
            if (AdConsentChecker.canRequestAds()) {
                val key = FullScreenAdManager.buildKey(adConfig.adUnitId, screenName)
                val holder = adManager.interstitialAds.getOrPut(key) {
                    InterstitialAdHolder(adConfig, screenName, emptyMap())
                }
                // A held ad younger than adExpiryMs is reused, so no new request goes out; a
                // missing or expired ad triggers a fresh load.
                if (holder.ad != null &&
                    System.currentTimeMillis() - holder.loadedAt < holder.adExpiryMs
                ) {
                    Timber.d("loadInterstitialAd: Interstitial ad already loaded for $key")
                } else {
                    holder.loadAd(activity)
                }
            }

            // Poll until the ad reports loaded or the attempt times out
            val loadStartTime = System.currentTimeMillis()
            val timeoutDuration = 5000L
            while (System.currentTimeMillis() - loadStartTime < timeoutDuration) {
                delay(500)
                if (fullScreenAdManager.isInterstitialLoaded(adConfig.adUnitId, screenName)) {
                    isAdLoaded.value = true
                    return
                }
            }

            if (attempt < maxRetries - 1) {
                delay(retryDelayMs)
            }
            attempt++
        }

        if (!isAdLoaded.value) {
            onAdFailed("Interstitial ad failed to load after $maxRetries attempts")
        }
    } else {
        onAdFailed("AdUnitId is empty or invalid")
    }
}
