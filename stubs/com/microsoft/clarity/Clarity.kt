// Stand-in for Microsoft Clarity (not served to this build): initialize keeps the settings
// on this device and pause/resume flip a local flag; no session is recorded or uploaded, so the
// session callback is never called and there is no session URL.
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

    @JvmStatic
    fun setCurrentScreenName(screenName: String?): Boolean = config != null

    @JvmStatic
    fun sendCustomEvent(value: String): Boolean = config != null

    @JvmStatic
    fun setCustomTag(key: String?, value: String?): Boolean = config != null

    @JvmStatic
    fun setCustomUserId(customUserId: String?): Boolean = config != null

    @JvmStatic
    fun getCurrentSessionUrl(): String? = null
}
