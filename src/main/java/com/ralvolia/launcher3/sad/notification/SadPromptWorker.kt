/*
 * Posts the prompt notification whose tap, action button and dismissal open SadPromptActivity. It
 * posts only when the app is not the default launcher, notifications are allowed and the local
 * hour is inside the window checked below. If the app is already the default launcher, it calls
 * c_2.g instead and succeeds. Outside the hour window it returns Result.retry(), so WorkManager
 * runs it again later. Every other path returns Result.success(), including when notifications are
 * not allowed, so that case is not retried.
 */
package com.ralvolia.launcher3.sad.notification

import app.util.AppUtils

import app.extensions.areNotificationsAllowed
import analytics.Analytics

import android.content.Context

import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.android.launcher3.R

import com.bumptech.glide.c_2

import androidx.core.graphics.drawable.toBitmap

import android.app.PendingIntent
import android.content.Intent

import java.util.Calendar

class SadPromptWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        if (!AppUtils.isDefaultLauncher(applicationContext)) {
            if (applicationContext.areNotificationsAllowed()) {
                // HOUR_OF_DAY is the 24-hour local hour: at 19:59 it is 19 and the prompt posts,
                // while at 20:00 it is 20 and the work retries.
                val hour = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
                // the prompt is only posted between 08:00 and 19:59, otherwise the work is retried
                if (hour in 8..19) {
                    val channelId = "sad_prompt"
                    val channelName = applicationContext.getString(R.string.sad_notification_channel_name)
                    val channelDescription = applicationContext.getString(R.string.sad_notification_channel_description)

                    val channelImportance = NotificationManagerCompat.IMPORTANCE_HIGH
                    // The channel is built on every run with the same id "sad_prompt" so that it
                    // exists before notify below posts to it.
                    val notificationChannel = NotificationChannelCompat.Builder(channelId, channelImportance)
                            .setName(channelName)
                            .setDescription(channelDescription)
                            .setShowBadge(true)
                            .setGroup(null)

                    NotificationManagerCompat.from(applicationContext).createNotificationChannel(notificationChannel.build())

                    val notificationBuilder = NotificationCompat.Builder(applicationContext, channelId)

                    notificationBuilder.setGroup("sad_prompt")

                    notificationBuilder.setSmallIcon(R.drawable.ic_stat_sad_prompt)

                    // runCatching turns a failed icon lookup or bitmap conversion into null, and
                    // the notification is then posted without a large icon.
                    val appIconBitmap = runCatching { applicationContext.packageManager.getApplicationIcon(applicationContext.packageName).toBitmap() }.getOrNull()
                    notificationBuilder.setLargeIcon(appIconBitmap)

                    notificationBuilder.setContentTitle(applicationContext.getString(R.string.sad_notification_title))
                    notificationBuilder.setContentText(applicationContext.getString(R.string.sad_notification_description, applicationContext.getString(R.string.app_name)))
                    // Auto-cancel removes the notification on a content tap, and the activity also
                    // cancels it by id, which covers taps on the action button.
                    notificationBuilder.setAutoCancel(true)

                    val contentIntent = Intent(applicationContext, SadPromptActivity::class.java).setAction("notification_clicked")
                    // Each PendingIntent gets its own request code, so the content, delete and
                    // action intents stay distinct even though the content and action intents
                    // share the "notification_clicked" action.
                    notificationBuilder.setContentIntent(PendingIntent.getActivity(applicationContext, SadPromptActivity.sadPromptRequestCode + 1, contentIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))

                    val dismissIntent = Intent(applicationContext, SadPromptActivity::class.java).setAction("notification_dismissed")
                    notificationBuilder.setDeleteIntent(PendingIntent.getActivity(applicationContext, SadPromptActivity.sadPromptRequestCode + 2, dismissIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))

                    notificationBuilder.addAction(R.drawable.ic_baseline_open_in_new_24, applicationContext.getString(R.string.sad_notification_action_cta), PendingIntent.getActivity(applicationContext, SadPromptActivity.sadPromptRequestCode + 3, Intent(applicationContext, SadPromptActivity::class.java).setAction("notification_clicked"), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
                    // This id matches the one SadPromptActivity cancels, and posting again with it
                    // replaces an earlier prompt instead of adding a second one.
                    NotificationManagerCompat.from(applicationContext).notify(SadPromptActivity.sadPromptRequestCode, notificationBuilder.build())
                    Analytics.getInstance(applicationContext).logEvent("notification_posted", mapOf("key" to "sad_prompt"))
                } else {
                    return Result.retry()
                }
            }
        } else {
            c_2.g(applicationContext)
        }
        return Result.success()
    }

}
