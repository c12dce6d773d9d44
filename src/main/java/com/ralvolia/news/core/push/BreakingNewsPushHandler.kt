/*
 * Turns breaking-news topic messages into system notifications. The handler filters each message,
 * copies its fields into WorkManager input data and enqueues a one-time Worker, which builds and
 * posts the notification in the background. The Worker needs title, text and url in that input and
 * downloads an optional thumbnail. It also registers the high-importance channel and, on tap,
 * opens the main screen with the article link on top of it. Subscribing to the topic is a separate
 * step, done by updateSubscriptions.
 */
package com.ralvolia.news.core.push

import android.app.PendingIntent
import android.content.Context
import androidx.annotation.Keep
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.ralvolia.core.push.fcm.TopicHandler
import com.ralvolia.news.core.ui.navigation.NewsIntents
import com.ralvolia.news.core.util.CustomTabUtils
import com.ralvolia.news.core.util.NotificationUtils
import com.google.firebase.messaging.FirebaseMessaging
import app.delegates.TopicMessage
import app.extensions.areNotificationsAllowed
import io.fentevan.domain.usecase.AttestationCodec
import app.resources.SearchResourceIds
import app.resources.StringIds
import timber.log.Timber

@Keep
class BreakingNewsPushHandler : TopicHandler {

    override fun onMessageReceived(context: Context, message: TopicMessage) {
        Timber.d("onMessageReceived: title = ${message.title}")

        // A message is dropped only when both fields are null or empty; if just one is present,
        // the other reaches the worker as an empty string.
        if (message.title.isNullOrEmpty() && message.text.isNullOrEmpty()) {
            Timber.w("onMessageReceived: both title and text cannot be empty")
            return
        }

        // No work is queued when areNotificationsAllowed reports false, so no thumbnail is
        // downloaded for a notification that will not be posted.
        if (!context.areNotificationsAllowed()) {
            return
        }

        // Title and text come from message.title and message.text; url and imageUrl come from message.data.
        val workRequest = OneTimeWorkRequestBuilder<Worker>().setInputData(
            workDataOf(
                "title" to message.title.orEmpty(),
                "text" to message.text.orEmpty(),
                "url" to message.data["url"],
                "imageUrl" to message.data["imageUrl"],
            )
        ).build()

        WorkManager.getInstance(context).enqueue(workRequest)
    }

    override fun updateSubscriptions(context: Context) {
        Timber.d("updateSubscriptions: subscribing to $TOPIC")
        // subscribeToTopic returns a Task that completes later; its result is not observed here.
        FirebaseMessaging.getInstance().subscribeToTopic(TOPIC)
    }

    class Worker(appContext: Context, workerParams: WorkerParameters) : CoroutineWorker(appContext, workerParams) {

        override suspend fun doWork(): Result {
            val values = inputData.keyValueMap
            // A missing or non-string entry fails the work without posting anything; url is read
            // straight from message.data, so a message without a url key never becomes a
            // notification.
            val title = values["title"] as? String ?: return Result.failure()
            val text = values["text"] as? String ?: return Result.failure()
            val url = values["url"] as? String ?: return Result.failure()
            val imageUrl = values["imageUrl"] as String?

            val bitmap = NotificationUtils.downloadThumbnail(applicationContext, imageUrl)

            val notificationManager = NotificationManagerCompat.from(applicationContext).apply {
                val channel =
                    NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_HIGH).setName(
                        applicationContext.getString(StringIds.news_nav_breaking)
                    ).build()

                // Creating the channel on every run does no harm: Android keeps an existing
                // channel with the same ID and only updates its name.
                createNotificationChannel(channel)
            }

            // Main screen first, then the article on top of it
            val intents = arrayOf(
                NewsIntents.createMainIntent(applicationContext),
                CustomTabUtils.buildCustomTabIntent(applicationContext, url).intent
            )

            // Request code 1101 differs from the 1102 passed for the delete intent, and the flag
            // pair is handed on unchanged.
            val intent = AttestationCodec.createAlternateIntent(
                applicationContext, 1101, CHANNEL_ID, intents,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val deleteIntent = AttestationCodec.createDeleteIntent(applicationContext, 1102, CHANNEL_ID)

            val notification = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
                .setShowWhen(true)
                .setLargeIcon(bitmap)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(intent).setDeleteIntent(deleteIntent)
                .setSmallIcon(SearchResourceIds.ic_stat_newspaper).setAutoCancel(true).build()

            // Because the ID is fixed, each new breaking-news notification replaces the previous
            // one instead of appearing beside it.
            notificationManager.notify(NOTIFICATION_ID, notification)
            return Result.success()
        }
    }

    companion object {
        const val TOPIC = "breaking_news"
        private const val CHANNEL_ID = TOPIC
        private const val NOTIFICATION_ID = 1100
    }
}
