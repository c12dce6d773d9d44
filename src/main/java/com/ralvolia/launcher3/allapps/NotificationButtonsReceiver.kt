/*
 * Handles broadcasts that sendToSad addresses to this receiver. The show-hidden-surface action
 * opens the system home settings screen, and any other action is only logged.
 */
package com.ralvolia.launcher3.allapps

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.provider.Settings
import timber.log.Timber

/** Receives the set-as-default (SAD) actions sent from banners and notification buttons. */
class NotificationButtonsReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            SadActions.ACTION_SHOW_HIDDEN_SURFACE -> runCatching {
                // A receiver's context is not an activity, so the new-task flag is needed to start
                // one. Failures, such as no activity matching the action, are caught and logged
                // instead of crashing the receiver.
                context.startActivity(Intent(Settings.ACTION_HOME_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }.onFailure { Timber.e(it, "onReceive: couldn't open home settings") }
            else -> Timber.w("onReceive: unknown action %s", intent.action)
        }
    }

    companion object {
        /** Sends [action] to this receiver inside the app. */
        fun sendToSad(context: Context, action: String) {
            context.sendBroadcast(Intent(context, NotificationButtonsReceiver::class.java).setAction(action))
        }
    }
}
