// Stand-in for Google User Messaging Platform (user-messaging-platform, not served by the registry): there is no consent server, so no form is ever required; after a consent info update ads may be requested.
package com.google.android.ump

import android.content.Context

/** What a consent info update asks with: only debug settings here. */
class ConsentRequestParameters private constructor(val consentDebugSettings: ConsentDebugSettings?) {
    class Builder {
        private var debugSettings: ConsentDebugSettings? = null

        fun setConsentDebugSettings(settings: ConsentDebugSettings) = apply { debugSettings = settings }

        fun build() = ConsentRequestParameters(debugSettings)
    }
}

/** Debug geography and test devices; kept as given (no geography is looked up here). */
class ConsentDebugSettings private constructor(val debugGeography: Int, val testDeviceHashedIds: List<String>) {
    class Builder(context: Context) {
        private var geography = 0
        private val testDevices = mutableListOf<String>()

        fun setDebugGeography(geography: Int) = apply { this.geography = geography }

        fun addTestDeviceHashedId(id: String) = apply { testDevices += id }

        fun build() = ConsentDebugSettings(geography, testDevices.toList())
    }
}
