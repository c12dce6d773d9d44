// Stand-in for Google Mobile Ads next-gen SDK (ads-mobile-sdk, not served by any registry): loads nothing, reports no fill.
package com.google.android.libraries.ads.mobile.sdk

import android.content.Context
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationStatus

/** SDK start: keeps the configuration given; no mediation adapter is present, so none reports a state. */
object MobileAds {
    @Volatile
    var config: InitializationConfig? = null
        private set

    @Volatile
    var isUserMutedApp: Boolean = false
        private set

    @JvmStatic
    fun initialize(context: Context, config: InitializationConfig, listener: (InitializationStatus) -> Unit) {
        this.config = config
        listener(InitializationStatus(emptyMap()))
    }

    @JvmStatic
    fun setUserMutedApp(muted: Boolean) {
        isUserMutedApp = muted
    }
}
