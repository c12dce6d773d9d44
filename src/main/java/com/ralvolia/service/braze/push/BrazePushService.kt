/*
 * Braze implementation of PushService: initialize schedules BrazeInitWorker rather than starting
 * Braze directly, onNewToken passes FCM tokens to Braze, and onMessageReceived routes incoming
 * Braze pushes. A Braze push carrying a topic, title, body and uri is first offered to a
 * PushHandler declared in the app's manifest meta-data for that topic; only when no handler claims
 * it does Braze's own handling run. Handlers are discovered lazily and kept in the shared
 * PushHandlerRegistry.
 */
package com.ralvolia.service.braze.push

import android.content.Context
import android.content.pm.PackageManager
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.extensions.isDebuggable
import braze.BrazePushMessage
import com.braze.Braze
import com.braze.push.BrazeFirebaseMessagingService
import com.braze.support.parseJsonObjectIntoBundle
import com.ralvolia.core.compat.PackageManagerCompat
import com.ralvolia.core.push.PushHandler
import com.ralvolia.core.push.PushHandlerRegistry
import com.ralvolia.core.push.PushService
import com.google.firebase.messaging.RemoteMessage
import io.ktor.util.pipeline.i_2
import timber.log.Timber
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.toJavaDuration

class BrazePushService : PushService {

    override val name = "braze"

    override fun initialize(context: Context) {
        Timber.d("initialize: ")

        Timber.d("enqueue: ")
        // The initial delay is one minute in debuggable builds or when i_2.C passes, and one hour
        // otherwise.
        val initialDuration = when {
            context.isDebuggable() -> 1.minutes
            !i_2.C(context) -> 1.hours
            else -> 1.minutes
        }
        val r = OneTimeWorkRequest.Builder(BrazeInitWorker::class.java)
            .setInitialDelay(initialDuration.toJavaDuration())
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1.hours.toJavaDuration())
            .build()

        // REPLACE cancels any pending BrazeInitWorker, so each initialize call restarts the delay;
        // retries then wait about 1, 2, 4 hours and so on under exponential backoff, up to
        // WorkManager's maximum.
        WorkManager.getInstance(context).enqueueUniqueWork("BrazeInitWorker", ExistingWorkPolicy.REPLACE, r)
    }

    /**
     * Returns true when a topic handler or Braze consumed the message, and false for non-Braze
     * messages or when neither handled it.
     */
    override fun onMessageReceived(context: Context, message: RemoteMessage): Boolean {

        Timber.d("onMessageReceived: message = $message")
        if (BrazeFirebaseMessagingService.isBrazePushNotification(message)) {

            // A missing "extra" entry yields a null bundle, which makes pushMessage null and skips
            // the handler lookup.
            val brazeExtras = message.data["extra"]?.let { it.parseJsonObjectIntoBundle() }

            // The below fields are required for the message interception from Braze, so just drop the event if anything is null
            val pushMessage = brazeExtras?.getString("topic")?.let { topic ->
                message.data["t"]?.let { title ->
                    message.data["a"]?.let { body ->
                        message.data["uri"]?.let { uri ->
                            val imageUrl = brazeExtras.getString("appboy_image_url")
                            // Optional fields fall back to an empty channel and zero for the
                            // numeric values, while image url, campaign id and custom payload stay
                            // null.
                            val notificationChannel = message.data["ab_nc"] ?: ""
                            val priority = message.data["n"]?.toInt() ?: 0
                            val visibility = message.data["ab_vs"]?.toInt() ?: 0
                            val p = message.data["p"]?.toInt() ?: 0
                            val campaignId = message.data["cid"]
                            val customPayload = message.data["ab_ct"]
                            BrazePushMessage(
                                topic,
                                title,
                                body,
                                uri,
                                imageUrl,
                                notificationChannel,
                                priority,
                                visibility,
                                p,
                                campaignId,
                                customPayload,
                                brazeExtras
                            )
                        }
                    }
                }
            }

            if (pushMessage != null) {
                Timber.v("onMessageReceived: Intercepting push notification, pushMessage = $pushMessage")
                // See if there is a handler for the topic.
                val pushTopic: String = pushMessage.topic
                // Push handlers are declared as meta-data entries whose key is the class name
                if (PushHandlerRegistry.handlers == null) {
                    // The registry is filled lazily on the first intercepted message; if the
                    // manifest has no meta-data it stays null, and the scan repeats on the next
                    // message.
                    val packageManager = context.packageManager
                    val packageName = context.packageName
                    val info = PackageManagerCompat.getApplicationInfoCompat(packageManager, packageName, PackageManager.GET_META_DATA)
                    val metaData = info?.metaData
                    val keys = metaData?.keySet()
                    PushHandlerRegistry.handlers = if (metaData != null && keys != null) {
                        // A key counts as a handler class name when its value is the package name
                        // plus ".push_handler", e.g. "a.b.push_handler" in package "a.b". Each
                        // class needs a public no-arg constructor, and one that fails is logged
                        // and dropped without blocking the rest.
                        keys.filter { metaData.getString(it) == context.packageName + ".push_handler" }
                            .mapNotNull { className ->
                                runCatching { Class.forName(className).newInstance() as PushHandler }
                                    .onFailure { Timber.e(it, "Failed to instantiate push handler: $className") }
                                    .getOrNull()
                            }
                    } else {
                        null
                    }
                }
                // When several handlers share a topic, the one found last wins.
                val pushHandler = (PushHandlerRegistry.handlers ?: emptyList()).filter { it.topic == pushTopic }.lastOrNull()
                // A true answer suppresses the default notification and skips Braze's own handling
                // entirely.
                if (pushHandler != null && pushHandler.shouldPreventDefaultNotification(
                        context, message.sentTime, pushMessage.campaignId, pushMessage.uri)) {
                    Timber.v("onMessageReceived: Braze message handled by topic handler")
                    return true
                }
            }

            // Reached when required fields were missing, no handler matched the topic, or the
            // matching handler declined.
            if (BrazeFirebaseMessagingService.handleBrazeRemoteMessage(context, message)) {
                Timber.v("onMessageReceived: Braze message handled by Braze")
                return true
            }
        }
        return false
    }

    override fun onNewToken(context: Context, token: String) {
        Timber.d("onNewToken: token = $token")
        Braze.getInstance(context).registeredPushToken = token
    }
}
