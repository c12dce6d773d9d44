/*
 * Loads one native ad through a NativeAdSource on a lifecycle-bound coroutine. When loading ends,
 * it reports to one of two optional callbacks and passes itself as the first argument. destroy
 * only delegates to the source, so whoever owns the loader decides when the ad is released.
 */
package com.ralvolia.core.ads.nativead

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ralvolia.core.ads.nativead.source.NativeAdSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class NativeAdLoaderImpl(
    context: Context,
    val adSource: NativeAdSource,
    val onAdLoaded: ((Any, Any?) -> Unit)?,
    val onAdFailed: ((Any) -> Unit)?,
) : NativeAdLoadState {
    // Use the host's lifecycle when it has one, else the whole process lifecycle
    private val scope: LifecycleCoroutineScope =
        (context as? LifecycleOwner)?.lifecycleScope ?: ProcessLifecycleOwner.get().lifecycleScope

    override fun destroy() {
        Timber.d("$this : destroy()\n\tcurrentSource=$adSource")
        adSource.destroy()
    }

    fun loadAd(context: Context) {
        Timber.d("loadAd: $this")
        // The coroutine is launched on Main so the callbacks run on the main thread. If the chosen
        // lifecycle is destroyed first, the coroutine is cancelled and neither callback runs.
        scope.launch(Dispatchers.Main) {
            val value = adSource.loadAd(context)
            // Double.MIN_VALUE is the source's answer for no ad loaded.
            val view = adSource.view
            // Success needs both a real value and a built view. For example, a returned 0.5 with a
            // null view still reports failure.
            if (value != Double.MIN_VALUE && view != null) {
                onAdLoaded?.invoke(this@NativeAdLoaderImpl, view)
            } else {
                onAdFailed?.invoke(this@NativeAdLoaderImpl)
            }
        }
    }
}
