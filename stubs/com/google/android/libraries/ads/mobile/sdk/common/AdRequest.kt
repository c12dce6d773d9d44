// Stand-in for Google Mobile Ads next-gen SDK (ads-mobile-sdk, not served by any registry): loads nothing, reports no fill.
package com.google.android.libraries.ads.mobile.sdk.common

import android.os.Bundle

open class AdRequest(
    val adUnitId: String,
    val customTargeting: Map<String, String>,
    val googleExtrasBundle: Bundle,
    val adSourceExtras: Map<Class<*>, Bundle> = emptyMap(),
) {
    open class Builder(val adUnitId: String) {
        protected val targeting = LinkedHashMap<String, String>()
        protected var extras = Bundle()
        protected val sourceExtras = LinkedHashMap<Class<*>, Bundle>()

        fun putCustomTargeting(key: String, value: String) = apply { targeting[key] = value }

        fun setGoogleExtrasBundle(bundle: Bundle) = apply { extras = bundle }

        /** Extras for one mediation adapter, by its class. */
        fun putAdSourceExtrasBundle(adapterClass: Class<*>, bundle: Bundle) = apply { sourceExtras[adapterClass] = bundle }

        open fun build(): AdRequest = AdRequest(adUnitId, LinkedHashMap(targeting), extras, LinkedHashMap(sourceExtras))
    }
}
