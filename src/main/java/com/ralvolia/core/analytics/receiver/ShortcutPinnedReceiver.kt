/*
 * Builds the broadcast a launcher sends once a shortcut is pinned, and logs shortcut_pin_complete
 * with the shortcut's name when it arrives.
 */
package com.ralvolia.core.analytics.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralvolia.core.analytics.Analytics
import timber.log.Timber

class ShortcutPinnedReceiver : BroadcastReceiver() {
    companion object {
        const val DEFAULT_VALUE = 0

        /** The broadcast sent once the launcher has pinned a shortcut, with [extras] on it. */
        fun createShortcutPinnedIntent(context: Context, extras: Bundle): Intent =
            Intent(context, ShortcutPinnedReceiver::class.java)
                .setAction("${context.packageName}.action.SHORTCUT_PINNED")
                .putExtras(extras)
    }
    override fun onReceive(context: Context, intent: Intent?) {
        Timber.d("onReceive: $intent")
        // The action includes the package name, so only intents carrying the action that
        // createShortcutPinnedIntent sets get through. A null intent also returns here.
        if(intent?.action != "${context.packageName}.action.SHORTCUT_PINNED") {
            return
        }
        // Logging goes through the Analytics companion rather than a context extension. A missing
        // shortcut_name extra is sent as a null value.
        Analytics.logEventWith("shortcut_pin_complete") {
            put("shortcut_name", intent?.getStringExtra("shortcut_name"))
        }
    }
}
