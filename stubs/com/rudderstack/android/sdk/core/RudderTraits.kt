// Stand-in for the RudderStack Android SDK (not served to this build): user traits sent by
// identify.
package com.rudderstack.android.sdk.core

class RudderTraits {
    private val map = LinkedHashMap<String, Any?>()

    fun putId(id: String): RudderTraits = apply { map["id"] = id }

    fun put(key: String, value: Any?): RudderTraits = apply { map[key] = value }

    fun getMap(): Map<String, Any?> = map
}
