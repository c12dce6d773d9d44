package com.ralvolia.core.push.fcm

import android.content.Context
import com.google.firebase.messaging.RemoteMessage

/**
 * handler for received notification messages based on metadata attributes:
 * `com.ralvolia.core.push.NotificationMessageHandler`
 */
interface NotificationMessageHandler {

    companion object {
        /**
         * Metadata key whose value is a comma-separated list of handler class names, each called
         * for notification payloads of non-topic messages.
         */
        const val METADATA_NAME = "com.ralvolia.core.push.NotificationMessageHandler"
    }

    /**
     * handle the receive notification payload via FCM
     */
    fun onNotificationReceived(
        context: Context,
        notification: RemoteMessage.Notification,
        data: Map<String, String>
    ): Boolean

}
