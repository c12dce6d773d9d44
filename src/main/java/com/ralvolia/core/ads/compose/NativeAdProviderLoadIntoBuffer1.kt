/*
 * Keeps at most one buffered native ad loader for each screen and ad unit pair. The loader is
 * created only after the given delay.
 */
package com.ralvolia.core.ads.compose

import android.content.Context
import com.ralvolia.core.ads.view.EetNativeAdSize
import kotlinx.coroutines.delay
import timber.log.Timber

internal suspend fun AdLoaderRegistry.loadIntoBuffer(
    adUnitId: String,
    screenName: String,
    delay: Long,
    context: Context,
    adSize: EetNativeAdSize
) {
    val bufferKey = "$screenName:$adUnitId"
    Timber.d("loadIntoBuffer: bufferKey=$bufferKey")
    val existingLoader = bufferedLoaders[bufferKey]

    // Returning here skips the delay when this key already has a loader.
    if (existingLoader != null) {
        Timber.d("loadIntoBuffer: buffer is full")
        return
    }

    delay(delay)

    // The key is checked again after the delay, so a loader buffered meanwhile is kept and
    // createLoader is not called.
    bufferedLoaders.computeIfAbsent(bufferKey) {
        Timber.d("loadIntoBuffer: creating buffered loader, bufferKey=$bufferKey")
        return@computeIfAbsent createLoader(
            position = -1,
            context = context,
            adSize = adSize,
            adUnitId = adUnitId,
            screenName = screenName,
            placement = placement,
            additionalAttrs = additionalAttrs
        )
    }
}
