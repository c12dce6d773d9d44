// Stand-in for the Singular SDK (not served by Maven Central): the settings given to Singular.init.
package com.singular.sdk

import android.content.Intent

class SingularConfig(val apiKey: String, val secret: String) {
    var logLevel: Int = 0
        private set
    var customUserId: String? = null
        private set
    var facebookAppId: String? = null
        private set
    val globalProperties = LinkedHashMap<String, String>()
    var deviceAttributionHandler: SingularDeviceAttributionHandler? = null
        private set
    var linkIntent: Intent? = null
        private set
    var linkHandler: SingularLinkHandler? = null
        private set

    fun withLogLevel(level: Int): SingularConfig = apply { logLevel = level }

    fun withCustomUserId(id: String): SingularConfig = apply { customUserId = id }

    fun withFacebookAppId(appId: String): SingularConfig = apply { facebookAppId = appId }

    /** An existing value is only replaced when [overrideExisting] is true. */
    fun withGlobalProperty(key: String, value: String, overrideExisting: Boolean): SingularConfig = apply {
        if (overrideExisting || key !in globalProperties) globalProperties[key] = value
    }

    fun withSingularDeviceAttribution(handler: SingularDeviceAttributionHandler): SingularConfig =
        apply { deviceAttributionHandler = handler }

    fun withSingularLink(intent: Intent?, handler: SingularLinkHandler): SingularConfig = apply {
        linkIntent = intent
        linkHandler = handler
    }
}
