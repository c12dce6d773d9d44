@file:JvmName("AdsCompositionLocals")

package com.ralvolia.core.ads.compose

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The hosting activity's native-ad loader registry, provided around a screen's content so the ad
 * slots inside it share one registry. Null when no screen provides one.
 */
@JvmField
val LocalAds: ProvidableCompositionLocal<AdLoaderRegistry?> = staticCompositionLocalOf { null }
