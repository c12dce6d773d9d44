/*
 * Connects push handling to Singular only through FCM token refreshes. New tokens are passed to
 * the SDK, while initialization and incoming messages are just logged.
 */
package com.ralvolia.service.singular.push

import android.content.Context
import com.ralvolia.core.push.PushService
import com.google.firebase.messaging.RemoteMessage
import com.singular.sdk.Singular
import timber.log.Timber

/**
 * Singular push notification service for handling FCM token updates
 * and notification events.
 */
class SingularPushService : PushService {

    override val name: String = "singular"

    override fun initialize(context: Context) {
        Timber.d("initialize: ")
    }

    override fun onMessageReceived(context: Context, message: RemoteMessage): Boolean {
        Timber.d("onMessageReceived: message = $message")
        // Returns false for every message without inspecting it.
        return false
    }

    override fun onNewToken(context: Context, token: String) {
        Timber.d("onNewToken: token = $token")
        Singular.setFCMDeviceToken(token)
    }
}
