package com.ralvolia.core.ads.nativead.source

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView

/**
 * Display view of one native ad: a frame around the SDK's native ad view, which holds the ad.
 */
class EetDisplayNativeAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    nativeAd: NativeAd? = null,
) : FrameLayout(context, attrs, defStyleAttr) {
    val nativeAdView: NativeAdView = NativeAdView(context)

    init {
        addView(nativeAdView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        nativeAdView.nativeAd = nativeAd
    }
}
