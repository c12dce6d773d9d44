package com.ralvolia.core.push.fcm

import android.content.Context
import app.delegates.TopicMessage

/**
 * handler for messages sent to FCM topics, registered via the application metadata
 */
interface TopicHandler {

    /**
     * updates all topic subscriptions, called when the app starts
     */
    fun updateSubscriptions(context: Context)

    /**
     * handles a message sent to all subscribers of the topic
     */
    fun onMessageReceived(context: Context, message: TopicMessage)

}
