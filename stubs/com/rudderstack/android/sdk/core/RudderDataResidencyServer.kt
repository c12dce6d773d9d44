// Stand-in for the RudderStack Android SDK (not served to this build): data residency regions.
package com.rudderstack.android.sdk.core

enum class RudderDataResidencyServer { US, EU }
