// Stand-in for Google Mobile Ads next-gen SDK (ads-mobile-sdk, not served by any registry): loads nothing, reports no fill.
package com.google.android.libraries.ads.mobile.sdk.nativead

import android.graphics.drawable.Drawable
import com.google.android.libraries.ads.mobile.sdk.common.VideoController

interface MediaContent {
    val aspectRatio: Float
    val currentTime: Float
    val duration: Float
    val hasVideoContent: Boolean
    var mainImage: Drawable?
    val videoController: VideoController?
}
