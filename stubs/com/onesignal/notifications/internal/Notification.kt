// Stand-in for the OneSignal push SDK (com.onesignal, not served by the registry): no push server
// behind it. It keeps a local push subscription and hands each notification it is given to the
// service extension that the manifest names, then shows it unless the extension prevents that.
package com.onesignal.notifications.internal

import android.content.Context
import com.onesignal.notifications.INotification
import com.onesignal.notifications.INotificationReceivedEvent
import org.json.JSONObject

class Notification(
    override val notificationId: String,
    override val title: String?,
    override val body: String?,
    override val launchURL: String?,
    override val additionalData: JSONObject?,
    override val sentTime: Long,
) : INotification

class NotificationReceivedEvent(
    override val context: Context,
    override val notification: Notification,
) : INotificationReceivedEvent {
    var isPreventDefault = false
        private set

    override fun preventDefault() {
        isPreventDefault = true
    }
}
