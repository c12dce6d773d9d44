// Stand-in for Microsoft Clarity (not served to this build): initialize keeps the settings
// on this device and pause/resume flip a local flag; screen names, custom events, tags and the user
// id it is given after initialize are recorded here, and nothing is uploaded, so the session
// callback is never called and there is no session URL.
package com.microsoft.clarity

import android.content.Context

object Clarity {
    @Volatile
    private var config: ClarityConfig? = null

    @Volatile
    private var paused = false

    @Volatile
    private var sessionStartedCallback: ((String) -> Unit)? = null

    @JvmStatic
    fun initialize(context: Context, config: ClarityConfig): Boolean {
        this.config = config
        return true
    }

    @JvmStatic
    fun setOnSessionStartedCallback(callback: (String) -> Unit): Boolean {
        sessionStartedCallback = callback
        return true
    }

    @JvmStatic
    fun isPaused(): Boolean = paused

    @JvmStatic
    fun pause(): Boolean {
        if (config == null) return false
        paused = true
        return true
    }

    @JvmStatic
    fun resume(): Boolean {
        if (config == null) return false
        paused = false
        return true
    }

    /** What the app gave Clarity since initialize, in order ("screen:", "event:", "tag:", "user:"). */
    val recorded: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    private fun record(entry: String): Boolean {
        if (config == null) return false
        recorded += entry
        return true
    }

    @JvmStatic
    fun setCurrentScreenName(screenName: String?): Boolean = record("screen:$screenName")

    @JvmStatic
    fun sendCustomEvent(value: String): Boolean = record("event:$value")

    @JvmStatic
    fun setCustomTag(key: String?, value: String?): Boolean = record("tag:$key=$value")

    @JvmStatic
    fun setCustomUserId(customUserId: String?): Boolean = record("user:$customUserId")

    @JvmStatic
    fun getCurrentSessionUrl(): String? = null
}
