// Stand-in for Google Mobile Ads next-gen SDK (ads-mobile-sdk, not served by any registry): loads nothing, reports no fill.
package com.google.android.libraries.ads.mobile.sdk.nativead

import android.os.Bundle
import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesPlacement
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.google.android.libraries.ads.mobile.sdk.common.VideoOptions

/**
 * Gathers a native ad request's settings in Builder and copies them into the request at build.
 */
class NativeAdRequest(
    adUnitId: String,
    val nativeAdTypes: List<NativeAd.NativeAdType>,
    customTargeting: Map<String, String>,
    googleExtrasBundle: Bundle,
    val adChoicesPlacement: AdChoicesPlacement?,
    val mediaAspectRatio: NativeAd.NativeMediaAspectRatio?,
    val videoOptions: VideoOptions?,
    val placementId: Long?,
) : AdRequest(adUnitId, customTargeting, googleExtrasBundle) {
    class Builder(adUnitId: String, private val nativeAdTypes: List<NativeAd.NativeAdType>) : AdRequest.Builder(adUnitId) {
        private var adChoicesPlacement: AdChoicesPlacement? = null
        private var mediaAspectRatio: NativeAd.NativeMediaAspectRatio? = null
        private var videoOptions: VideoOptions? = null
        private var placementId: Long? = null
        var imageDownloadingDisabled = false
            private set

        fun setAdChoicesPlacement(placement: AdChoicesPlacement) = apply { adChoicesPlacement = placement }

        fun setMediaAspectRatio(ratio: NativeAd.NativeMediaAspectRatio) = apply { mediaAspectRatio = ratio }

        fun disableImageDownloading() = apply { imageDownloadingDisabled = true }

        fun setVideoOptions(options: VideoOptions) = apply { videoOptions = options }

        fun setPlacementId(placementId: Long) = apply { this.placementId = placementId }

        fun setPlacementId(placementId: Int) = setPlacementId(placementId.toLong())

        /**
         * Drops the image-downloading flag and adapter extras set on the builder, unlike the ads
         * SDK, whose request keeps both.
         */
        override fun build(): NativeAdRequest =
            NativeAdRequest(
                adUnitId, nativeAdTypes, LinkedHashMap(targeting), extras,
                adChoicesPlacement, mediaAspectRatio, videoOptions, placementId,
            )
    }
}
