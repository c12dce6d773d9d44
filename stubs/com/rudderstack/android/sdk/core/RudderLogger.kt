// Stand-in for the RudderStack Android SDK (not served to this build): the SDK's log, written to
// the Android log.
package com.rudderstack.android.sdk.core

import android.util.Log

object RudderLogger {
    object RudderLogLevel {
        const val VERBOSE = 5
        const val DEBUG = 4
        const val INFO = 3
        const val WARN = 2
        const val ERROR = 1
        const val NONE = 0
    }

    @JvmStatic
    fun logError(message: String) {
        Log.e("RudderSDK", message)
    }
}
