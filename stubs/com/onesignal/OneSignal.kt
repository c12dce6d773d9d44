// Stand-in for the OneSignal push SDK (com.onesignal, not served by the registry): no push server
// behind it. It keeps a local push subscription and hands each notification it is given to the
// service extension that the manifest names, then shows it unless the extension prevents that.
package com.onesignal

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.onesignal.notifications.INotificationServiceExtension
import com.onesignal.notifications.internal.Notification
import com.onesignal.notifications.internal.NotificationReceivedEvent
import com.onesignal.user.subscriptions.PushSubscription
import java.util.UUID

object OneSignal {
    @Volatile
    var appId: String? = null
        private set

    object User {
        /** This install's push subscription, kept in the SDK's own preferences. */
        @Volatile
        var pushSubscription = PushSubscription()
            internal set
    }

    /**
     * Starts the SDK for [appId] with the subscription this install keeps. A new install has none:
     * as a server would, the SDK answers a little later (on the main thread) with a new id.
     */
    @JvmStatic
    fun initWithContext(context: Context, appId: String) {
        this.appId = appId
        val prefs = context.getSharedPreferences("OneSignal", Context.MODE_PRIVATE)
        val subscription = PushSubscription(prefs.getString("push_subscription_id", "")!!)
        User.pushSubscription = subscription
        if (subscription.id.isEmpty()) Handler(Looper.getMainLooper()).post {
            val id = UUID.randomUUID().toString()
            prefs.edit().putString("push_subscription_id", id).apply()
            subscription.changeId(id)
        }
    }

    object Notifications {
        /** Meta-data key under which the manifest names the app's service extension class. */
        const val SERVICE_EXTENSION = "com.onesignal.NotificationServiceExtension"

        /**
         * A notification arrives: the app's service extension sees it first; it is shown unless
         * the extension prevented that. Returns whether it was shown.
         */
        @JvmStatic
        fun receive(context: Context, notification: Notification): Boolean {
            val event = NotificationReceivedEvent(context, notification)
            val metaData = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
            metaData?.getString(SERVICE_EXTENSION)?.let { className ->
                (Class.forName(className).getDeclaredConstructor().newInstance() as INotificationServiceExtension)
                    .onNotificationReceived(event)
            }
            if (event.isPreventDefault) return false
            val manager = checkNotNull(context.getSystemService(NotificationManager::class.java))
            manager.createNotificationChannel(NotificationChannel("onesignal_default", "Notifications", NotificationManager.IMPORTANCE_DEFAULT))
            manager.notify(
                notification.notificationId.hashCode(),
                NotificationCompat.Builder(context, "onesignal_default")
                    .setSmallIcon(context.applicationInfo.icon)
                    .setContentTitle(notification.title)
                    .setContentText(notification.body)
                    .build()
            )
            return true
        }
    }
}
