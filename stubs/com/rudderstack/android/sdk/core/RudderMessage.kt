// Stand-in for the RudderStack Android SDK (not served to this build): one event and its
// properties.
package com.rudderstack.android.sdk.core

class RudderMessage internal constructor(
    val event: String?,
    val properties: Map<String, Any?>,
)
