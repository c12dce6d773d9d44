/*
 * Holds one app open ad state, loads it only after consent is ready, and shows its loaded source
 * with a listener wrapping the dismiss callback; callers load, then show, and release resets and
 * drops the state so a later load starts over.
 */
package com.ralvolia.core.ads.appopen

import android.app.Activity
import android.app.Application
import com.ralvolia.core.ads.consent.AdConsentChecker
import timber.log.Timber

class AppOpenAdController {
    var adUnitId: String? = null
    var screenName: String? = null
    internal var ad: AppOpenAdState? = null

    fun release() {
        ad?.reset()
        ad = null
    }

    /**
     * An in-flight load counts as ready, so this is true as soon as loading starts, before any
     * source has loaded.
     */
    val isAdReady: Boolean
        get() {
            val adRef = ad
            return (adRef?.loadedSource != null) || (adRef?.loading == true)
        }

    fun loadAd(
        application: Application,
        adUnitId: String,
        screenName: String,
        onComplete: (() -> Unit)?,
        onFailed: ((AppOpenAdError) -> Unit)?,
    ) {
        // When this check on the application fails, the load is skipped and reported as complete,
        // not as failed.
        if (!com.bumptech.glide.c_2.F(application)) {
            onComplete?.invoke()
            return
        }

        // Repeating a load for the same unit and screen while an ad is loaded or loading just
        // completes, with no second request.
        if (this.adUnitId == adUnitId && this.screenName == screenName) {
            val adRef = ad
            if (adRef?.loadedSource != null || adRef?.loading == true) {
                onComplete?.invoke()
                return
            }
        }

        // wait until consent ready
        AdConsentChecker.whenConsentReady(
            LoadAfterConsentCallback(
                controller = this,
                adUnitId = adUnitId,
                screenName = screenName,
                application = application,
                onComplete = onComplete,
                onFailed = onFailed,
            )
        )
    }

    fun showAd(
        activity: Activity,
        onAdDismissedCallback: (() -> Unit)?,
    ) {
        // With no state, the dismissed callback runs at once so the caller can continue.
        val adRef = ad ?: run {
            onAdDismissedCallback?.invoke()
            return
        }

        Timber.d("showAd: ")
        runCatching {
            val adToShow = adRef.loadedSource ?: run {
                Timber.e("showAd: no ad to show")
                onAdDismissedCallback?.invoke()
                null
            }

            adToShow?.show(
                activity,
                AppOpenAdListener(
                    onAdDismissedCallback,
                    adRef,
                )
            )

        }.onFailure {
            Timber.e(it, "showAd: failed to show, ${it.message}")
            onAdDismissedCallback?.invoke()
        }
    }

    companion object {
        @Volatile
        var instance: AppOpenAdController? = null
    }
}
