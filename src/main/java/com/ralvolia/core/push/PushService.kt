package com.ralvolia.core.push

import android.content.Context
import com.google.firebase.messaging.RemoteMessage

/**
 * A push messaging service registered in Koin under CorePushServices: initialized at startup by
 * PushInitializer and given new FCM tokens and received messages by MessagingService.
 */
interface PushService {
    val name: String

    fun initialize(context: Context)

    fun onNewToken(context: Context, token: String)

    /** Returns true when the message was handled, so no further service or handler gets it. */
    fun onMessageReceived(context: Context, message: RemoteMessage): Boolean
}
