// Stand-in for the OneSignal push SDK (com.onesignal, not served by the registry): no push server
// behind it. It keeps a local push subscription and hands each notification it is given to the
// service extension that the manifest names, then shows it unless the extension prevents that.
package com.onesignal.notifications

import android.content.Context

/** The app's hook for each received notification, before it is shown. */
interface INotificationServiceExtension {
    fun onNotificationReceived(event: INotificationReceivedEvent)
}

interface INotificationReceivedEvent {
    val context: Context
    val notification: INotification

    /** Keeps the notification from being shown. */
    fun preventDefault()
}

interface INotification {
    val notificationId: String
    val title: String?
    val body: String?
    val launchURL: String?
    val additionalData: org.json.JSONObject?
    val sentTime: Long
}
