/*
 * Implements the push service contract by only writing each call to the debug log, so it changes
 * no state.
 */
package com.ralvolia.core.push.debug

import android.content.Context
import com.ralvolia.core.push.PushService
import com.google.firebase.messaging.RemoteMessage
import timber.log.Timber

/**
 * push service that only logs its calls, used for debugging
 */
class DebugPushService : PushService {

    override val name: String = "debug"

    override fun initialize(context: Context) {
        Timber.d("initialize: ")
    }

    override fun onNewToken(context: Context, token: String) {
        Timber.d("onNewToken: token = $token")
    }

    override fun onMessageReceived(context: Context, message: RemoteMessage): Boolean {
        Timber.d("onMessageReceived: message = $message")
        // Returning false lets MessagingService offer the message to later services and handlers.
        return false
    }

}
