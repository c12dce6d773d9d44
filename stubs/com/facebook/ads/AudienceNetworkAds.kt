// Stand-in for Meta Audience Network (audience-network-sdk, not served by the registry): starts at
// once with no network behind it; it never loads an ad.
package com.facebook.ads

import android.content.Context

object AudienceNetworkAds {
    /** The outcome of a start: this stand-in always starts, with no ad network to reach. */
    class InitResult(val isSuccess: Boolean, val message: String)

    fun interface InitListener {
        fun onInitialized(result: InitResult)
    }

    class InitSettingsBuilder internal constructor(private val context: Context) {
        private var listener: InitListener? = null

        fun withInitListener(listener: InitListener) = apply { this.listener = listener }

        fun initialize() {
            listener?.onInitialized(InitResult(true, "Audience Network stand-in started for ${context.packageName}"))
        }
    }

    @JvmStatic
    fun buildInitSettings(context: Context) = InitSettingsBuilder(context)
}
