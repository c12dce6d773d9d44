// Stand-in for Google Mobile Ads next-gen SDK (ads-mobile-sdk, not served by any registry): an icon ad request, with only the members the copied ads bridge reads.
package com.google.android.libraries.ads.mobile.sdk.iconad

import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesPlacement

class IconAdRequest(
    val adUnitId: String,
    val adChoicesPlacement: AdChoicesPlacement,
    val isImageLoadingDisabled: Boolean = false,
)
