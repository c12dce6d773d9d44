// Stand-in for Google Mobile Ads next-gen SDK (ads-mobile-sdk, not served by any registry): loads nothing, reports no fill.
package com.google.android.libraries.ads.mobile.sdk.common

import android.os.Bundle

class ResponseInfo(
    val responseId: String?,
    val mediationAdapterClassName: String?,
    val responseExtras: Bundle,
    val loadedAdSourceResponseInfo: AdSourceResponseInfo?,
    val adSourceResponses: List<AdSourceResponseInfo>,
)
