package com.ralvolia.core.ads.nativead.source

import android.content.Context
import android.view.View

/**
 * Where native ads come from. loadAd suspends until one ad is loaded and returns its value per
 * impression, or Double.MIN_VALUE when none was loaded.
 */
abstract class NativeAdSource {
    abstract suspend fun loadAd(context: Context): Double

    /** The view of the last loaded ad, or null when none is held. */
    abstract val view: View?

    abstract fun destroy()
}
