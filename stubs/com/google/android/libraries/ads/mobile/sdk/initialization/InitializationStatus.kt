// Stand-in for Google Mobile Ads next-gen SDK (ads-mobile-sdk, not served by any registry): loads nothing, reports no fill.
package com.google.android.libraries.ads.mobile.sdk.initialization

/** The start state of each mediation adapter, by adapter class name. */
class InitializationStatus(val adapterStatusMap: Map<String, AdapterStatus>) {
    class AdapterStatus(val initializationState: String)
}
