// Stand-in for Google Mobile Ads next-gen SDK (ads-mobile-sdk, not served by any registry): an adapter's version, as the copied ads bridge names it.
package com.google.android.libraries.ads.mobile.sdk.internal.signals

class AdapterVersionData(val major: Int, val minor: Int, val micro: Int)
