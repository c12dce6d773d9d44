/*
 * Holds the settings for one native ad slot; rpm defaults to Double.MAX_VALUE.
 */
package com.ralvolia.core.ads.nativead.source

import com.ralvolia.core.ads.view.EetNativeAdSize

data class NativeAdConfig(
    val screenName: String,
    val adSize: EetNativeAdSize,
    val adUnit: String,
    val rpm: Double = Double.MAX_VALUE,
)
