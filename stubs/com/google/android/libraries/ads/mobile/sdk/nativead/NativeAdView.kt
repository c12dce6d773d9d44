// Stand-in for Google Mobile Ads next-gen SDK (ads-mobile-sdk, not served by any registry): loads nothing, reports no fill.
package com.google.android.libraries.ads.mobile.sdk.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Container for a native ad's views; holds no ad in this stand-in. */
open class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /** The ad this view displays; nothing is drawn for it in this stand-in. */
    var nativeAd: NativeAd? = null

    fun destroy() {
        nativeAd = null
        removeAllViews()
    }
}
