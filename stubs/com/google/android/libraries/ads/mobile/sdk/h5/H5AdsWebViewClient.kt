// Stand-in for Google Mobile Ads next-gen SDK (ads-mobile-sdk, not served by any registry): loads nothing, reports no fill.
package com.google.android.libraries.ads.mobile.sdk.h5

import android.webkit.WebViewClient

/** Web view client for HTML5 ads; with no ads SDK, H5 ad events are dropped. */
open class H5AdsWebViewClient : WebViewClient() {
    companion object {
        @JvmStatic
        fun b(client: H5AdsWebViewClient, message: String) {
        }
    }
}
