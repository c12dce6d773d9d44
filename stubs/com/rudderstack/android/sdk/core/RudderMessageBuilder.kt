// Stand-in for the RudderStack Android SDK (not served to this build): builds a RudderMessage.
package com.rudderstack.android.sdk.core

class RudderMessageBuilder {
    private var eventName: String? = null
    private var property: RudderProperty? = null

    fun setEventName(eventName: String): RudderMessageBuilder = apply { this.eventName = eventName }

    fun setProperty(property: RudderProperty): RudderMessageBuilder = apply { this.property = property }

    fun build(): RudderMessage = RudderMessage(eventName, property?.getMap().orEmpty())
}
