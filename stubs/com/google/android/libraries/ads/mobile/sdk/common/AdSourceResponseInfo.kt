// Stand-in for Google Mobile Ads next-gen SDK (ads-mobile-sdk, not served by any registry): loads nothing, reports no fill.
package com.google.android.libraries.ads.mobile.sdk.common

import android.os.Bundle

class AdSourceResponseInfo(
    val id: String,
    val name: String,
    val instanceId: String,
    val instanceName: String,
    val adapterClassName: String,
    val credentials: Bundle,
)
