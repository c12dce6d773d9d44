/*
 * Tries the state's ad sources in order and stops at the first whose load does not throw, storing
 * it as the loaded source; the completion callback runs whether or not any source loaded.
 */
package com.ralvolia.core.ads.appopen

import android.content.Context
import com.ralvolia.core.ads.appopen.source.AppOpenAdSource
import com.ralvolia.core.analytics.AnalyticsManager
import timber.log.Timber

internal suspend fun loadAdInternal(
    state: AppOpenAdState,
    context: Context,
    onLoadFailed: ((AppOpenAdError) -> Unit)?,
    onLoadComplete: () -> Unit,
) {
    Timber.d("loadAdInternal: adSources=[${state.adSources.joinToString { it::class.java.simpleName }}]")
    var bestSource: AppOpenAdSource? = null
    var bestBid: Double? = null

    // The first source that loads without throwing is used; a negative bid is reported as null.
    for (adSource in state.adSources) {
        val bid = try {
            adSource.load(context).takeIf { it >= 0 }
        } catch (ex: Throwable) {
            Timber.e(ex, "loadAdInternal: adSource=${adSource::class.simpleName}")
            AnalyticsManager.logExceptionSimple(IllegalStateException("failed to load app open ad", ex))
            // Runs once per throwing source, so with three failing sources the failure callback
            // fires three times before completion.
            onLoadFailed?.invoke(AppOpenAdException(ex))
            continue
        }

        bestSource = adSource
        bestBid = bid
        Timber.i("loadAdInternal: adSource=${adSource::class.simpleName}, bid=$bid")

        break
    }

    // Completion is called on both branches; only the loaded source differs, left unchanged when
    // every source threw.
    if (bestSource != null) {
        Timber.d("loadAdInternal: ad loaded, adSource=${bestSource::class.java.simpleName}, bid=$bestBid")
        state.loadedSource = bestSource
        onLoadComplete()
    } else {
        Timber.d("loadAdInternal: no ad loaded")
        onLoadComplete()
    }
}
