/*
 * Receives push subscription change callbacks and writes the ids to the shared preference store
 * under fixed keys, so that other code can look up the current and earlier subscription.
 */
package com.ralvolia.core.push.os

import android.content.Context
import app.flow.PreferenceStore
import app.notify.ContextHolder
import logging.AppLogger
import com.onesignal.user.subscriptions.IPushSubscriptionObserver as PushSubscriptionObserver
import com.onesignal.user.subscriptions.PushSubscriptionChangedState

/**
 * Stores the current and previous push subscription ids whenever the subscription changes.
 */
class OSPushSubscriptionObserver(private val context: Context) : PushSubscriptionObserver {
    override fun onPushSubscriptionChange(state: PushSubscriptionChangedState) {
        AppLogger.d("create - subscription changed, ${state.current.id}")
        // Each key is written by its own apply, which is asynchronous. Both writes happen on every
        // change, so the previous id is overwritten each time as well.
        PreferenceStore.preferences(ContextHolder(context).context).edit().putString("push_subscription_id", state.current.id).apply()
        PreferenceStore.preferences(ContextHolder(context).context).edit().putString("previous_push_subscription_id", state.previous.id).apply()
    }
}
