/*
 * Guards an ad load: it fails early on a rejected context or an uninitialized SDK, completes early
 * when a load is running or an ad is ready, and otherwise marks the state loading and runs the
 * source loop on the main thread.
 */
package com.ralvolia.core.ads.appopen

import android.app.Application
import com.ralvolia.core.ads.consent.AdConsentChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun loadAdIfIdle(
    state: AppOpenAdState,
    application: Application,
    onComplete: (() -> Unit)?,
    onFailed: ((AppOpenAdError) -> Unit)?
) {
    Timber.d("loadAd: ")

    if (!com.bumptech.glide.c_2.F(application)) {
        onFailed?.invoke(InvalidContextError)
        return
    }

    if (!AdConsentChecker.isInitialized) {
        Timber.d("loadAd: ads sdk not initialized")
        onFailed?.invoke(SdkNotInitializedError)
        return
    }

    if (state.loading) {
        Timber.d("loadAd: ad is loading")
        onComplete?.invoke()
        return
    }

    if (state.loadedSource != null) {
        Timber.d("loadAd: ad is ready")
        onComplete?.invoke()
        return
    }

    // Set before switching threads, so a second call arriving meanwhile returns at the loading
    // check.
    state.loading = true

    val listener = AppOpenAdListener(state, onComplete)

    withContext(Dispatchers.Main) {
        loadAdInternal(state, application, onFailed, listener)
    }
}
