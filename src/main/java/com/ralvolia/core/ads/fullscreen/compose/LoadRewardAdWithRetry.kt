/*
 * Loads a rewarded ad for one ad unit and screen with the same retry shape as the interstitial
 * loader. Each attempt checks the registry, asks the keyed RewardAdHolder to load when consent
 * allows, then polls every 500 ms for up to five seconds. Success sets isAdLoaded and returns
 * early, while running out of attempts reports through onError.
 */
package com.ralvolia.core.ads.fullscreen.compose

import app.dallanix.LoadedAdRegistry as FullScreenAdManager
import android.app.Activity
import androidx.compose.runtime.MutableState
import com.ralvolia.core.ads.consent.AdConsentChecker
import com.ralvolia.core.ads.fullscreen.models.AdConfig
import com.ralvolia.core.ads.fullscreen.source.reward.RewardAdHolder
import com.ralvolia.core.ads.fullscreen.source.reward.loadAd
import kotlinx.coroutines.delay
import timber.log.Timber

suspend fun loadRewardAdWithRetry(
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

        while (attempt < maxRetries) {
            if (fullScreenAdManager.isRewardLoaded(adConfig.adUnitId, screenName)) {
                isAdLoaded.value = true
                return
            }

            val adManager = fullScreenAdManager
            // Without consent no request is sent, yet the polling below still runs, so the attempt
            // waits out the full five seconds unless the registry starts reporting the ad.
            if (AdConsentChecker.canRequestAds()) {
                val key = FullScreenAdManager.buildKey(adConfig.adUnitId, screenName)
                val holder = adManager.rewardAds.getOrPut(key) {
                    RewardAdHolder(adConfig, screenName, emptyMap())
                }
                if (holder.rewardedAd != null &&
                    System.currentTimeMillis() - holder.loadedAt < holder.adExpiryMs
                ) {
                    Timber.d("loadRewardedAd: Rewarded ad already loaded for $key")
                } else {
                    // Each load call gets a new MainScope created here, rather than the activity.
                    holder.loadAd(kotlinx.coroutines.MainScope())
                }
            }

            // Poll until the ad reports loaded or the attempt times out
            val loadStartTime = System.currentTimeMillis()
            val timeoutDuration = 5000L
            // The delay comes before each check, so the last check can land close to 5.5 s after
            // the attempt began, for example at 4999 ms plus 500.
            while (System.currentTimeMillis() - loadStartTime < timeoutDuration) {
                delay(500)
                if (fullScreenAdManager.isRewardLoaded(adConfig.adUnitId, screenName)) {
                    isAdLoaded.value = true
                    return
                }
            }

            if (attempt < maxRetries - 1) {
                delay(retryDelayMs)
            }
            attempt++
        }

        // Success paths return early, so reaching here means this loop never saw the ad; the check
        // still skips the error if isAdLoaded was set true meanwhile.
        if (!isAdLoaded.value) {
            onError("Rewarded ad failed to load after $maxRetries attempts")
        }
    } else {
        onError("AdUnitId is empty or invalid")
    }
}
