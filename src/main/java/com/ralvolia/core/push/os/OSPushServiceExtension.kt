/*
 * Decides whether a received push notification should skip its default display. On first use it
 * reads the handler class names from manifest meta-data and caches the instances in the shared
 * registry. Each notification's topic then picks the matching handlers, and any one of them can
 * suppress the default notification.
 */
package com.ralvolia.core.push.os

import android.content.pm.PackageManager
import androidx.annotation.Keep
import com.onesignal.notifications.INotificationServiceExtension as NotificationLifecycleListener
import com.onesignal.notifications.INotificationReceivedEvent as NotificationReceivedEvent
import com.onesignal.notifications.internal.Notification
import logging.AppLogger
import com.ralvolia.core.push.PushHandler as OSPushHandler
import com.ralvolia.core.push.PushHandlerRegistry.handlers as cachedPushHandlers

@Keep
class OSPushServiceExtension : NotificationLifecycleListener {
    override fun onNotificationReceived(event: NotificationReceivedEvent) {
        event as com.onesignal.notifications.internal.NotificationReceivedEvent
        val notification = event.notification as Notification
        val topic = notification.additionalData?.optString("topic")
        AppLogger.d("onNotificationReceived: $topic - ${notification.title}")

        val context = event.context
        // When there is no additional data, the topic is treated as "", so only handlers whose
        // topic is "" match it.
        val topicValue = topic ?: ""
        // Handlers are declared in the manifest as meta-data whose value is "<package>.push_handler"
        if (cachedPushHandlers == null) {
            val metaData = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
            cachedPushHandlers = metaData.keySet()
                .filter { metaData.getString(it) == context.packageName + ".push_handler" }
                .mapNotNull { className ->
                    runCatching { Class.forName(className).newInstance() as OSPushHandler }
                        .onFailure { AppLogger.e(it, "Failed to instantiate push handler: $className") }
                        .getOrNull()
                }
        }
        // lastOrNull on a List walks from the end and stops at the first match. For example, with
        // matching handlers [A, B], B is asked first, and A is asked only if B returns false.
        val conditionMet = (cachedPushHandlers ?: emptyList())
            .filter { it.topic == topicValue }
            .lastOrNull { it.shouldPreventDefaultNotification(event.context, notification.sentTime, notification.notificationId, notification.launchURL) }
        if (conditionMet != null) {
            event.preventDefault()
        }
    }
}
