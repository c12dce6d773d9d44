/*
 * Holds one native ad's view and its child views, which are found by id once, when the holder is
 * built, together with the ad now bound to them.
 */
package com.ralvolia.launcher3.allapps

import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.android.launcher3.R
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView

/** The views of one ad in [NativeAdsRowView] (layout native_icon_template_view) and the ad they show. */
class NativeAdViewHolder(val nativeAdView: NativeAdView) {
    /**
     * Each child is nullable because findViewById returns null when the inflated layout lacks that
     * id.
     */
    val iconImage: ImageView? = nativeAdView.findViewById(R.id.icon)
    val headlineText: TextView? = nativeAdView.findViewById(R.id.headline)
    val ctaBtn: Button? = nativeAdView.findViewById(R.id.cta)
    val adChoiceView: FrameLayout? = nativeAdView.findViewById(R.id.ad_choices)
    var ad: NativeAd? = null
}
