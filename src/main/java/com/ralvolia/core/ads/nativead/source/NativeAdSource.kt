package com.ralvolia.core.ads.nativead.source

import android.content.Context

/**
 * Where native ads come from. loadAd suspends until one ad is loaded and returns its value per
 * impression, or Double.MIN_VALUE when none was loaded.
 */
abstract class NativeAdSource {
    abstract suspend fun loadAd(context: Context): Double

    abstract fun destroy()
}
