// Stand-in for Google Mobile Ads next-gen SDK (ads-mobile-sdk, not served by any registry): told when the ad inspector closes.
package com.google.android.libraries.ads.mobile.sdk.common

fun interface OnAdInspectorClosedListener {
    fun onAdInspectorClosed(error: AdInspectorError?)
}
