// Stand-in for the RudderStack Android SDK (not served to this build): the client keeps its write
// key, configuration, anonymous id and last traits on this device, and records the events tracked;
// nothing is sent anywhere.
package com.rudderstack.android.sdk.core

import android.content.Context

class RudderClient private constructor(
    val context: Context,
    val writeKey: String,
    val config: RudderConfig,
) {
    /** Traits of the last identify call. */
    @Volatile
    var traits: RudderTraits? = null
        private set

    /** The events tracked, in order. */
    val tracked: MutableList<RudderMessage> = java.util.concurrent.CopyOnWriteArrayList()

    fun track(message: RudderMessage) {
        tracked += message
    }

    fun identify(traits: RudderTraits) {
        this.traits = traits
    }

    companion object {
        @Volatile
        private var instance: RudderClient? = null

        @Volatile
        private var anonymousId: String? = null

        /** Makes the client on the first call; later calls return it unchanged. */
        @JvmStatic
        fun getInstance(context: Context, writeKey: String, config: RudderConfig): RudderClient =
            synchronized(this) {
                instance ?: RudderClient(context.applicationContext, writeKey, config).also { instance = it }
            }

        /** The client, or null before it is made. */
        @JvmStatic
        fun getInstance(): RudderClient? = instance

        @JvmStatic
        fun putAnonymousId(id: String) {
            anonymousId = id
        }

        @JvmStatic
        fun getAnonymousId(): String? = anonymousId
    }
}
