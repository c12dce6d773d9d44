package com.ralvolia.feature.search3.ui.activity

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Starts the local voice interaction of [activity] for each voice search broadcast it receives
 * while registered.
 */
class VoiceInteractionReceiverImpl(private val activity: Activity) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        activity.onLocalVoiceInteractionStarted()
    }
}
