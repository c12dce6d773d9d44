/*
 * Keeps the native ad views and their loaders for a list screen, keyed by any object. When an ad
 * loads, it asks the list to redraw that row. destroy tears down every stored view, clears both
 * maps and destroys each loader. The screen name is derived from the activity once, at
 * construction.
 */
package com.ralvolia.core.ads.nativead

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.amplitude.android.utilities.f_2
import com.ralvolia.core.ads.nativead.source.NativeAdSource
import com.ralvolia.feature.search2.ads.cache.SearchAdsCache
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import app.extensions.removeFromParent
import timber.log.Timber

class NativeAdManager internal constructor(
    activity: Activity,
    val adSource: NativeAdSource,
    internal val cache: SearchAdsCache? = null,
    private val onNotifyItemChanged: (Int) -> Unit
) : NativeAdState {

    internal val screenName: String = f_2.E(activity)

    /**
     * A key may map to null, for a slot that has no view yet. destroy skips those entries.
     */
    val views = mutableMapOf<Any, View?>()

    val loaders = mutableMapOf<Any, NativeAdLoadState>()

    /** An ad for [position] has loaded (its view is in [views]): the list redraws that row. */
    fun onAdLoaded(position: Int) {
        onNotifyItemChanged(position)
    }

    override fun destroy() {
        Timber.d("$this : destroy()\n\tcurrent loaders = $loaders\n\tcurrent views = $views")
        // Each cleanup step is wrapped in its own runCatching, so a throw in one step does not
        // skip the later steps or the remaining views.
        views.values.filterNotNull().forEach { view ->
            runCatching {
                (view as? NativeAdView)?.destroy()
            }
            runCatching {
                (view as? NativeAdView)?.removeAllViews()
            }
            runCatching {
                (view as? ViewGroup)?.removeAllViews()
            }
            runCatching {
                view.removeFromParent()
            }
        }
        views.clear()
        // Views are released and cleared before the loaders are destroyed.
        loaders.forEach { (_, loader) ->
            loader.destroy()
        }
        loaders.clear()
    }
}
