/*
 * Lets a NativeAdLoader2 serve as a View callback. The view argument is only logged; rendering is
 * left to the loader.
 */
package com.ralvolia.core.ads.compose

import android.view.View
import timber.log.Timber

/**
 * Renderer per aggiornare la vista nativa
 */
class NativeAdViewRenderer(
    val loader: NativeAdLoader2
) : (View) -> Unit {
    override operator fun invoke(adView: View) {
        Timber.d("NativeAd: update, rendering view, adView = $adView")
        loader.renderAd()
    }
}
