// Stand-in for the RudderStack Android SDK (not served to this build): event properties.
package com.rudderstack.android.sdk.core

class RudderProperty {
    private val map = LinkedHashMap<String, Any?>()

    fun getMap(): Map<String, Any?> = map

    fun putValue(map: Map<String, Any?>): RudderProperty = apply { this.map.putAll(map) }
}
