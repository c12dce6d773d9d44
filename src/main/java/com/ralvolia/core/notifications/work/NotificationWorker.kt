/*
 * Posts one stored notification as a WorkManager job. It stops with an error output when
 * notifications are off or the POST_NOTIFICATIONS permission is not granted, and otherwise loads
 * the record named by the "notification_id" input from the Room database. It then registers the
 * record's channel and builds the notification with optional icons, a big picture style, content
 * and delete intents and up to three actions, posts it, and logs a "notification_posted" event.
 * The record is deleted afterwards unless the "one_time" input is false, so a later run for the
 * same id finds nothing and ends in success.
 */
package com.ralvolia.core.notifications.work

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap

import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.workDataOf

import app.util4.Analytics
import events.StringVerifier
import app.notify.ContextHolder
import permissions.IntentUtils
import app.analytics.StringRes

import com.ralvolia.core.notifications.data.NotificationRoomDatabase

import io.fentevan.domain.usecase.AttestationCodec

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NotificationWorker(appContext: Context, workerParams: WorkerParameters) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        // check if notifications are enabled (if not, fail the work with a message)
        if (!NotificationManagerCompat.from(applicationContext).areNotificationsEnabled()) {
            // Failure rather than retry means WorkManager does not rerun the job, and the reason
            // can be read under the "error" key of the output data.
            return Result.failure(
                workDataOf(
                    "error" to "notifications not enabled"
                )
            )
        }

        // check if user has granted notifications permission (if not, fail the work with a message)
        if (IntentUtils.checkSelfPermission(
                applicationContext,
                "android.permission.POST_NOTIFICATIONS"
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return Result.failure(
                workDataOf(
                    "error" to "permission not granted"
                )
            )
        }

        // get notification id from input data
        val notificationId = inputData.getInt("notification_id", 0)

        // get notification from database by id (if not found, return success)
        val database = NotificationRoomDatabase.getDatabase(applicationContext)
        // A missing input id falls back to 0. A missing record, for example one already deleted by
        // an earlier one-time run, counts as done rather than failed, so nothing is posted or
        // logged.
        val notification =
            database.notificationDao()
                .get(notificationId) ?: return Result.success()

        // create unique identifier for analytics events
        val uniqueIdentifier = "${notification.channel.id}:${notification.id}"

        // create notification channel if it doesn't exist
        applicationContext.getString(StringRes.notification_channel_general)
        // This runs on every job because registering an existing channel id adds no duplicate, but
        // Android applies the record's importance only when the channel is first created.
        val notificationChannel = NotificationChannelCompat.Builder(
            notification.channel.id,
            notification.channel.importance
        )
            .setName(notification.channel.name)
            .setDescription(notification.channel.description)
            .setShowBadge(true)
            .setGroup(null)
            .build()

        NotificationManagerCompat.from(applicationContext)
            .createNotificationChannel(notificationChannel)

        // create notification builder
        ContextHolder(applicationContext).let { notificationFusedInterfaceBindings ->
            // the loaded large icon is reused as the big large icon of the big picture style
            var largeIconBitmap: Bitmap? = null
            // The builder is stored on the holder and built through it below. The chain runs in
            // order, so setLargeIcon's argument, which fills largeIconBitmap, is evaluated before
            // the big picture step reads it.
            notificationFusedInterfaceBindings.builder = NotificationCompat.Builder(
                applicationContext,
                notification.channel.id
            )
                .setSmallIcon(notification.smallIcon)
                .setLargeIcon(
                    notification.largeIcon?.let {
                        // Image loading may touch the network or resources, so it moves to the IO
                        // dispatcher. A null result leaves the notification without a large icon.
                        withContext(Dispatchers.IO) {
                            getBitmapFromUri(it, applicationContext)
                        }
                    }.also { largeIconBitmap = it }
                )
                .also { builder ->
                    notification.bigPicture?.let {
                        withContext(Dispatchers.IO) {
                            getBitmapFromUri(it, applicationContext)
                        }
                    }
                        ?.let {
                            // The style is set only when the big picture loaded. If the large icon
                            // failed, bigLargeIcon receives null.
                            builder.setStyle(
                                NotificationCompat.BigPictureStyle()
                                    .bigLargeIcon(largeIconBitmap)
                                    .bigPicture(it)
                                    .setBigContentTitle(notification.contentTitle)
                                    .setSummaryText(notification.contentText)
                            )
                        }
                }
                .setAutoCancel(notification.autoCancel)
                .setOngoing(notification.ongoing)
                .setShowWhen(notification.showWhen)
                .setContentTitle(notification.contentTitle)
                .setContentText(notification.contentText)
                .also { notificationBuilder ->
                    notification.contentIntent?.let {
                        // Request codes are offsets from the record id, so each PendingIntent of
                        // one notification is distinct. For id 7, the content intent uses 7, the
                        // delete intent 8, and the three actions 9, 10 and 11.
                        notificationBuilder.setContentIntent(
                            AttestationCodec.createContentIntent(
                                context = applicationContext,
                                requestCode = notification.id,
                                notificationTag = uniqueIdentifier,
                                pendingIntent = it,
                            )
                        )
                    }
                }
                .setDeleteIntent(
                    AttestationCodec.createDeleteIntent(
                        context = applicationContext,
                        requestCode = notification.id + 1,
                        notificationTag = uniqueIdentifier,
                    )
                )
                .also { notificationBuilder ->
                    notification.action1?.let { action ->
                        notificationBuilder.addAction(
                            action.icon,
                            action.label,
                            AttestationCodec.createContentIntent(
                                context = applicationContext,
                                requestCode = notification.id + 2,
                                notificationTag = uniqueIdentifier,
                                pendingIntent = action.intent,
                            )
                        )
                    }
                }
                .also { notificationBuilder ->
                    notification.action2?.let { action ->
                        notificationBuilder.addAction(
                            action.icon,
                            action.label,
                            AttestationCodec.createContentIntent(
                                context = applicationContext,
                                requestCode = notification.id + 3,
                                notificationTag = uniqueIdentifier,
                                pendingIntent = action.intent,
                            )
                        )
                    }
                }
                .also { notificationBuilder ->
                    notification.action3?.let { action ->
                        notificationBuilder.addAction(
                            action.icon,
                            action.label,
                            AttestationCodec.createContentIntent(
                                context = applicationContext,
                                requestCode = notification.id + 4,
                                notificationTag = uniqueIdentifier,
                                pendingIntent = action.intent,
                            )
                        )
                    }
                }


            // The notification is posted under the same input id that was used to look up the
            // record, so a later job with that id replaces it instead of adding another.
            NotificationManagerCompat.from(notificationFusedInterfaceBindings.context).notify(
                notificationId,
                notificationFusedInterfaceBindings.builder.build()
            )
        }.also {
            // This runs only after notify has returned. The event carries the channel:id key, for
            // example "promo:7" for record 7 on channel "promo".
            Analytics.getAnalytics(applicationContext)
                .logEvent("notification_posted", StringVerifier(uniqueIdentifier))
        }

        // check if notification is one time (if it is, delete it from database)
        val isOneTime = inputData.getBoolean("one_time", true)
        // A missing "one_time" key counts as true, so records are deleted by default. Deletion
        // happens only after posting, so a job that throws earlier leaves the record in place.
        if (isOneTime) {
            database.notificationDao()
                .delete(notification)
        }

        // return success
        return Result.success()
    }
}
