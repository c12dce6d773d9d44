package com.ralvolia.core.push.os

import android.content.Context
import preferences.PreferenceStore
import pushstore.ContextHolder
import logging.AppLogger
import subscription.PushSubscriptionChangedState
import subscription.PushSubscriptionObserver

/**
 * Stores the current and previous push subscription ids whenever the subscription changes.
 */
class OSPushSubscriptionObserver(private val context: Context) : PushSubscriptionObserver {
    override fun onPushSubscriptionChange(state: PushSubscriptionChangedState) {
        AppLogger.d("create - subscription changed, ${state.current.id}")
        // Both ids are overwritten on every change. apply() updates memory at once and writes to
        // disk in the background.
        PreferenceStore.preferences(ContextHolder(context).context).edit().putString("push_subscription_id", state.current.id).apply()
        PreferenceStore.preferences(ContextHolder(context).context).edit().putString("previous_push_subscription_id", state.previous.id).apply()
    }
}
