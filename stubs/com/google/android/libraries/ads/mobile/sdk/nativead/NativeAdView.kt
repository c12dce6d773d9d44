// Stand-in for Google Mobile Ads next-gen SDK (ads-mobile-sdk, not served by any registry): loads nothing, reports no fill.
package com.google.android.libraries.ads.mobile.sdk.nativead

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** Container for a native ad's views; holds no ad in this stand-in. */
open class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /** The ad this view displays; nothing is drawn for it in this stand-in. */
    var nativeAd: NativeAd? = null
    var headlineView: View? = null
    var callToActionView: View? = null
    var iconView: View? = null
    var adChoicesView: View? = null

    /** Shows [ad] in this view's asset views; the stand-in records no impressions or clicks. */
    fun registerNativeAd(ad: NativeAd, mediaView: View?) {
        nativeAd = ad
    }

    fun destroy() {
        nativeAd = null
        removeAllViews()
    }
}
