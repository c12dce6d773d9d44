// Stand-in for Google Mobile Ads next-gen SDK (ads-mobile-sdk, not served by any registry): loads nothing, reports no fill.
package com.google.android.libraries.ads.mobile.sdk.h5

interface OnH5AdsEventListener {
    fun onH5AdsEvent(message: String)
}
