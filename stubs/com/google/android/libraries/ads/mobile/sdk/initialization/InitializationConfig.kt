// Stand-in for Google Mobile Ads next-gen SDK (ads-mobile-sdk, not served by any registry): loads nothing, reports no fill.
package com.google.android.libraries.ads.mobile.sdk.initialization

import com.google.android.libraries.ads.mobile.sdk.common.RequestConfiguration

/** The app id and request settings the SDK starts with. */
class InitializationConfig private constructor(val applicationId: String, val requestConfiguration: RequestConfiguration?) {
    class Builder(private val applicationId: String) {
        private var requestConfiguration: RequestConfiguration? = null

        fun setRequestConfiguration(configuration: RequestConfiguration) = apply { requestConfiguration = configuration }

        fun build() = InitializationConfig(applicationId, requestConfiguration)
    }
}
