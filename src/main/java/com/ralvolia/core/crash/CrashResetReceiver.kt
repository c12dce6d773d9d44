package com.ralvolia.core.crash

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.crash.CrashPreferences
import timber.log.Timber

/**
 * Fired by the alarm that NewsLauncherApp sets a few seconds after start: the process stayed
 * alive, so the crash-loop counter goes back to 0.
 */
class CrashResetReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent?.action != "${context.packageName}.intent.action.RESET_CRASH") return
        Timber.d("onReceive: resetting restart_count")
        val prefs = CrashPreferences.lruCache.getInstance(context) as CrashPreferences
        prefs.put("restart_count", 0, true)
    }
}
