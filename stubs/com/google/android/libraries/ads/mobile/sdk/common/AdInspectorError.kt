// Stand-in for Google Mobile Ads next-gen SDK (ads-mobile-sdk, not served by any registry): why the ad inspector closed.
package com.google.android.libraries.ads.mobile.sdk.common

class AdInspectorError(val code: Int, val message: String)
