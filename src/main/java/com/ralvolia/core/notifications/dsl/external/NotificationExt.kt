/*
 * Both functions save a notification with the Room DAO on the IO dispatcher and return the row id
 * from that insert. Only when the id is positive do they build a WorkManager request for
 * NotificationWorker and enqueue it as unique work. The one-time path can be expedited when no
 * delay is set. The periodic path repeats at the given interval, with an optional flex window.
 * Both share the same work-name pattern and input-data keys.
 */
package com.ralvolia.core.notifications.dsl.external

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.ralvolia.core.notifications.data.NotificationRoomDatabase
import com.ralvolia.core.notifications.data.model.Notification
import com.ralvolia.core.notifications.work.NotificationWorker
import java.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.toJavaDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Returns the inserted row id; when that id is not positive, the notification is not scheduled.
 */
@Suppress("MagicNumber")
suspend fun Context.scheduleOneTimeNotification(
    notification: Notification,
    initialDelay: Duration? = null,
    existingWorkPolicy: ExistingWorkPolicy = ExistingWorkPolicy.REPLACE,
    expeditedPolicy: OutOfQuotaPolicy? = null,
    backoffPolicy: BackoffPolicy = BackoffPolicy.EXPONENTIAL,
    backoffDelay: Duration = 10.seconds.toJavaDuration(),
    constraints: Constraints = Constraints.NONE
): Long = withContext(Dispatchers.IO) {
    // The work is enqueued inside also, so the caller gets the row id back whether or not
    // scheduling ran.
    NotificationRoomDatabase.getInstance(this@scheduleOneTimeNotification).notificationDao()
        .insertNotification(notification).also { rowId ->
            if (rowId > 0) {
                // For example, id 7 gives "NOTIF_TASK_7". A second call with the same id reuses
                // that name, and existingWorkPolicy decides the outcome; the default REPLACE
                // cancels the pending request.
                val workName = "NOTIF_TASK_${notification.id}"

                // The one_time flag is true here and false in the periodic variant, under the same
                // two keys.
                val workRequest = OneTimeWorkRequestBuilder<NotificationWorker>()
                    .setInputData(
                        workDataOf(
                            "notification_id" to notification.id,
                            "one_time" to true
                        )
                    )

                // A null delay leaves the request eligible to run as soon as its constraints
                // allow.
                initialDelay?.let {
                    workRequest.setInitialDelay(it)
                }

                // Expedited work cannot carry an initial delay, so the policy applies only when
                // no delay is set.
                if (initialDelay == null) expeditedPolicy?.let { workRequest.setExpedited(it) }

                // With the defaults, retries back off exponentially from a 10-second base.
                workRequest.setBackoffCriteria(
                    backoffPolicy,
                    backoffDelay
                )
                workRequest.setConstraints(constraints)

                // The returned Operation is not awaited, so enqueue failures do not reach the
                // caller.
                WorkManager.getInstance(this@scheduleOneTimeNotification).enqueueUniqueWork(
                    workName,
                    existingWorkPolicy,
                    workRequest.build()
                )
            }
        }
}

/**
 * Same insert-then-schedule flow as the one-time variant, but with periodic work.
 */
@Suppress("MagicNumber")
suspend fun Context.schedulePeriodicNotification(
    notification: Notification,
    repeatInterval: Duration,
    flexTimeInterval: Duration? = null,
    initialDelay: Duration? = null,
    existingWorkPolicy: ExistingPeriodicWorkPolicy = ExistingPeriodicWorkPolicy.UPDATE,
    expeditedPolicy: OutOfQuotaPolicy? = null,
    backoffPolicy: BackoffPolicy = BackoffPolicy.LINEAR,
    backoffDelay: Duration = 10.seconds.toJavaDuration(),
    constraints: Constraints = Constraints.NONE
): Long = withContext(Dispatchers.IO) {
    NotificationRoomDatabase.getInstance(this@schedulePeriodicNotification).notificationDao()
        .insertNotification(notification).also { rowId ->

            if (rowId > 0) {
                val workName = "NOTIF_TASK_${notification.id}"

                // The flex window narrows when in each period the work may run. WorkManager raises
                // intervals below its minimums, 15 minutes for repeat and 5 for flex.
                val workRequest = if (flexTimeInterval != null) {
                    PeriodicWorkRequestBuilder<NotificationWorker>(
                        repeatInterval = repeatInterval,
                        flexTimeInterval = flexTimeInterval
                    )
                } else {
                    PeriodicWorkRequestBuilder<NotificationWorker>(
                        repeatInterval = repeatInterval
                    )
                }

                workRequest.setInputData(
                    workDataOf(
                        "notification_id" to notification.id,
                        "one_time" to false
                    )
                )
                // The initial delay only postpones the first period.
                initialDelay?.let { workRequest.setInitialDelay(it) }

                // Periodic work cannot be expedited, so expeditedPolicy is not applied here.

                workRequest.setBackoffCriteria(
                    backoffPolicy,
                    backoffDelay
                )
                workRequest.setConstraints(constraints)

                // The default UPDATE changes an existing periodic request under this name in place
                // and keeps its schedule, rather than cancelling and restarting it.
                WorkManager.getInstance(this@schedulePeriodicNotification).enqueueUniquePeriodicWork(
                    workName,
                    existingWorkPolicy,
                    workRequest.build()
                )
            }
        }
}
