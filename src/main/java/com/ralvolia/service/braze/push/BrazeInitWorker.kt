/*
 * Background WorkManager job that configures and starts the Braze SDK once its preconditions hold,
 * then links Braze to FCM and to identifiers already stored in Analytics. doWork checks in order
 * that the three string resources are non-empty (otherwise permanent failure), that i_2.B passes
 * and that notifications are enabled (otherwise retry under the backoff set by whoever enqueued
 * it). Braze.configure runs only after all three checks, so an early return leaves Braze
 * unconfigured.
 */
package com.ralvolia.service.braze.push

import analytics.Analytics
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.extensions.isDebuggable
import braze.BrazeInitCallback
import com.braze.Braze
import com.braze.configuration.BrazeConfig
import com.braze.support.BrazeLogger
import com.ralvolia.core.push.BrazeBoolResources
import com.ralvolia.core.push.BrazeConfig2
import com.google.firebase.messaging.FirebaseMessaging
import io.ktor.util.pipeline.i_2
import push.PushEventSubscriber
import timber.log.Timber
import kotlin.time.Duration.Companion.hours

class BrazeInitWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        Timber.d("doWork: ")

        val key = applicationContext.getString(BrazeConfig2.com_braze_api_key)
        val customEndpoint = applicationContext.getString(BrazeConfig2.com_braze_custom_endpoint)
        val fcmProjectId = applicationContext.getString(BrazeConfig2.com_braze_firebase_cloud_messaging_sender_id)
        // Missing resources cannot appear on a later run, so failure rather than retry ends this
        // work for good.
        if (key.isEmpty() || customEndpoint.isEmpty() || fcmProjectId.isEmpty()) {
            Timber.e("Braze API key, custom endpoint, or Firebase Sender ID is missing")
            return Result.failure()
        }

        if(i_2.B(applicationContext).not()) {
            Timber.d("Start not completed, delaying Braze initialization")
            return Result.retry() // Retry later
        }

        // Retrying here means Braze starts only after the user allows notifications, with each
        // retry waiting longer under exponential backoff.
        if(NotificationManagerCompat.from(applicationContext).areNotificationsEnabled().not()) {
            Timber.d("Notifications arent granted, delaying Braze initialization")
            return Result.retry()
        }

        if (applicationContext.isDebuggable()) {
            BrazeLogger.enableVerboseLogging()
        }

        val context = applicationContext
        val resources = context.resources
        // The session timeout is 24 hours, which is 86,400 seconds.
        val config = BrazeConfig.Builder()
            .setApiKey(key)
            .setCustomEndpoint(customEndpoint)
            .setFirebaseCloudMessagingSenderIdKey(fcmProjectId)
            .setIsFirebaseCloudMessagingRegistrationEnabled(
                resources.getBoolean(BrazeBoolResources.com_braze_firebase_cloud_messaging_registration_enabled)
            )
            .setIsFirebaseMessagingServiceOnNewTokenRegistrationEnabled(
                resources.getBoolean(BrazeBoolResources.com_braze_firebase_messaging_service_automatically_register_on_new_token)
            )
            .setIsLocationCollectionEnabled(resources.getBoolean(BrazeBoolResources.com_braze_enable_location_collection))
            .setIsPushWakeScreenForNotificationEnabled(resources.getBoolean(BrazeBoolResources.com_braze_push_wake_screen_for_notification_enabled))
            .setOptInWhenPushAuthorized(true)
            .setSessionTimeout(24.hours.inWholeSeconds.toInt())
            .build()
        // Runs before the Braze.getInstance calls below, so the instance they return uses this
        // configuration.
        Braze.configure(context, config)

        // Both requests complete asynchronously, so their BrazeInitCallback listeners may run
        // after doWork has already returned success.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(BrazeInitCallback(this))
        Braze.getInstance(applicationContext).getDeviceIdAsync(BrazeInitCallback(this))

        Braze.getInstance(applicationContext).subscribeToPushNotificationEvents(PushEventSubscriber(this, 4))

        // Copy the stored analytics identifiers to the Braze user
        val currentUser = BrazeUser.get(applicationContext)
        // Each identifier is copied only when stored; an absent key leaves the Braze attribute
        // untouched instead of writing null. The user id becomes both the external id and a
        // "user_id" attribute.
        val userId = Analytics.get(applicationContext).value<String?>("user_id", null)
        if (userId != null) {
            currentUser.setExternalId(userId)
            currentUser.setCustomAttribute("user_id", userId)
        }
        val userClass = Analytics.get(applicationContext).value<String?>("user_class", null)
        if (userClass != null) {
            currentUser.setCustomAttribute("user_class", userClass)
        }
        val adid = Analytics.get(applicationContext).value<String?>("advertising_id", null)
        // The advertising id is stored in Braze under the attribute name "device_id".
        if (adid != null) {
            currentUser.setCustomAttribute("device_id", adid)
        }
        val isDefaultLauncher = Analytics.get(applicationContext).value<String?>("is_default_launcher", null)
        if (isDefaultLauncher != null) {
            currentUser.setCustomAttribute("is_default_launcher", isDefaultLauncher)
        }

        // Success is returned even when none of the identifiers were found.
        return Result.success()
    }
}
