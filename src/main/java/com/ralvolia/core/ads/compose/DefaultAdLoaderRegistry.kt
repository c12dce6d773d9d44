/*
 * Supplies a registry whose createLoader ignores all of its arguments and returns a new
 * EmptyNativeAdLoader, so no ad is ever shown, while buffering and teardown come from
 * AdLoaderRegistry.
 */
package com.ralvolia.core.ads.compose

import android.content.Context
import com.ralvolia.core.ads.view.EetNativeAdSize

class DefaultAdLoaderRegistry(
    placement: String?,
    additionalAttrs: Map<String, String>,
) : AdLoaderRegistry(placement, additionalAttrs) {

    override fun createLoader(
        position: Int,
        context: Context,
        adSize: EetNativeAdSize,
        adUnitId: String,
        screenName: String,
        placement: String?,
        additionalAttrs: Map<String, String>,
    ): NativeAdLoader2 {
        return EmptyNativeAdLoader()
    }
}
