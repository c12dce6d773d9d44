/*
 * Posts a notification about tomorrow's weather at the device location, compared with today's
 * temperature. doWork first checks terms acceptance, system notification permission and a user
 * preference, and finishes successfully without posting if any check fails. It then fetches the
 * location and daily forecast, builds the message, creates the channel and posts through
 * showNotification under a fixed ID. Tapping the notification or its action goes through
 * trampoline pending intents that carry the main news intent followed by the weather screen
 * intent. Missing forecast fields end in a retry, while thrown errors are logged, reported and end
 * in failure.
 */
package com.ralvolia.news.core.work

import app.flow.PreferenceStore
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.extensions.areNotificationsAllowed
import app.extensions.normalizeSpaces
import app.weather2.WeatherService
import com.amplitude.android.utilities.f_2
import com.ralvolia.api.weather.model.Units
import com.ralvolia.core.analytics.Analytics
import com.ralvolia.core.analytics.AnalyticsManager
import com.ralvolia.core.analytics.CrashReporter
import com.ralvolia.core.location.datasource.LocationDataSource
import com.ralvolia.core.notifications.NotificationTrampoline
import com.ralvolia.feature.weather.ui.EetWeatherActivity
import com.ralvolia.news.core.ui.navigation.NewsIntents
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.ktor.util.pipeline.i_2
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt
import location.WeatherIconMapper
import timber.log.Timber

@HiltWorker
class EveningWeatherNotificationWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val locationDataSource: LocationDataSource,
    private val weatherService: WeatherService,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        Timber.d("doWork: ")
        // Terms of use must have been accepted
        if (i_2.B(applicationContext).not()) {
            Timber.d("doWork: not running, terms not accepted")
            // Returning success on these early exits marks the run complete, so WorkManager
            // neither retries nor records a failure when posting is not allowed.
            return Result.success()
        }

        if (applicationContext.areNotificationsAllowed().not()) {
            Timber.d("doWork: not running, notifications are disabled")
            return Result.success()
        }

        val prefs = PreferenceStore(applicationContext)
        val eveningNotifEnabled =
            prefs.get("news_pref_evening_weather_notif_enabled", true)
        if (eveningNotifEnabled.not()) {
            Timber.d("doWork: not running, evening weather notification is disabled by user")
            return Result.success()
        }

        return runCatching {
            // error() throws IllegalStateException, which runCatching catches, so a missing
            // location or a null body ends in the onFailure path below.
            val location = locationDataSource.getLocation() ?: error("no location")
            val language = Locale.getDefault().language
            // Only daily data is read, so the other sections are excluded; values come in imperial
            // units with descriptions in the device language.
            val response = weatherService.getOneCall(
                lat = location.lat,
                lon = location.lon,
                units = Units.IMPERIAL,
                lang = language,
                exclude = "hourly,minutely,alerts"
            )
            val result = response.body() ?: error("no weather")

            // runCatching is inline, so each return Result.retry() leaves doWork directly and
            // skips the onFailure logging. daily[0] is treated as today and daily[1] as tomorrow.
            val todayTemp = result.daily.firstOrNull()?.temp?.day?.roundToInt() ?: return Result.retry()
            val tomorrow = result.daily.drop(1).firstOrNull() ?: return Result.retry()
            val weatherIcon = tomorrow.weather.firstOrNull()?.icon ?: return Result.retry()
            val weatherDesc = tomorrow.weather.firstOrNull()?.description?.normalizeSpaces() ?: return Result.retry()
            val tomorrowHighTemp = tomorrow.temp?.max?.roundToInt() ?: return Result.retry()
            val tomorrowLowTemp = tomorrow.temp?.min?.roundToInt() ?: return Result.retry()

            // Compares tomorrow's high with today's day temperature, both rounded to whole
            // degrees. For example, a day temperature of 71.6 rounds to 72 and a high of 68.2
            // rounds to 68, giving -4 and "4° cooler than today". Both values are Ints, so the
            // first branch matches only a difference of zero.
            val tempDiff = tomorrowHighTemp - todayTemp
            val tempDiffLabel = when {
                abs(tempDiff) < 1 -> "Similar temps as today"
                tempDiff > 0 -> "${abs(tempDiff)}° warmer than today"
                else -> "${abs(tempDiff)}° cooler than today"
            }

            val newsIntent = NewsIntents.createMainIntent(applicationContext)

            val weatherIntent = Intent(applicationContext, EetWeatherActivity::class.java).apply {
                putExtra("location", location)
            }

            // Both trampoline calls receive this same array, with the news intent first and the
            // weather screen second.
            val intentsArray = arrayOf(newsIntent, weatherIntent)

            val notificationManager = NotificationManagerCompat.from(applicationContext)
            createNotificationChannel(notificationManager)

            val ntfTitle = "Tomorrow's weather"

            val message = StringBuilder().apply {
                append("${location.locality}, $weatherDesc,")
                append(" High $tomorrowHighTemp°, Low $tomorrowLowTemp°.")
                append(" $tempDiffLabel.")
                append(" Tap for more details")
            }.toString()

            // The request codes 10301 here, 10302 for the action and 10300 for the weather intent
            // differ, so Android keeps the pending intents distinct. FLAG_UPDATE_CURRENT refreshes
            // the extras of an existing match, such as the location.
            val showActionRequestCode = NOTIFICATION_ID + 1
            val showActionIntent = NotificationTrampoline.createAlternateIntent(
                context = applicationContext,
                requestCode = showActionRequestCode,
                actionLabel = "evening_weather_work",
                intents = intentsArray,
                flags = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            val actionIconResId = R.drawable.ic_baseline_open_in_new_24
            val actionLabel = applicationContext.getString(R.string.evening_weather_notif_action)

            val actionRequestCode = NOTIFICATION_ID + 2
            val actionIntent = NotificationTrampoline.createEveningWeatherIntent(
                context = applicationContext,
                weatherIntentRequestCode = NOTIFICATION_ID,
                actionRequestCode = actionRequestCode,
                intents = intentsArray
            )

            // The large icon is picked from the icon code of tomorrow's first weather entry.
            val largeIcon = BitmapFactory.decodeResource(
                applicationContext.resources,
                WeatherIconMapper.getIconRes(weatherIcon)
            )

            showNotification(
                notificationManager = notificationManager,
                contentIntent = showActionIntent,
                ntfTitle = ntfTitle,
                largeIcon = largeIcon,
                message = message,
                actionIntent = actionIntent,
                actionLabel = actionLabel,
                actionIconResId = actionIconResId,
            )

            Result.success()
        }.onFailure {
            Timber.e(it, "doWork: failed to post weather notification, ${it.message}")
            val exception = RuntimeException("doWork: failed to post weather notification", it)
            AnalyticsManager.logExceptionSimple(exception)
            Thread { CrashReporter.reportError(exception.message.orEmpty(), exception) }.start()
        }.getOrDefault(
            Result.failure(),
        )
    }

    private fun createNotificationChannel(notificationManager: NotificationManagerCompat) {
        // With sound and lights off, the channel posts silently at default importance and still
        // shows a launcher badge.
        val channel = NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
            .setName(applicationContext.getString(R.string.feature_weather_notification_channel_name))
            .setDescription(applicationContext.getString(R.string.feature_weather_notification_channel_description))
            .setLightColor(0)
            .setLightsEnabled(false)
            .setSound(null, null)
            .setShowBadge(true)
            .setGroup(null)
            .build()
        NotificationManagerCompat.from(applicationContext).createNotificationChannel(channel)
        notificationManager.createNotificationChannel(channel)
    }

    private fun showNotification(
        notificationManager: NotificationManagerCompat,
        ntfTitle: String,
        message: String,
        contentIntent: PendingIntent,
        largeIcon: Bitmap,
        actionIconResId: Int,
        actionLabel: String,
        actionIntent: PendingIntent,
    ) {

        // BigTextStyle lets the whole message show when expanded, and auto-cancel dismisses the
        // notification on tap.
        val notification = NotificationCompat.Builder(applicationContext, CHANNEL_ID).apply {
            setSmallIcon(R.drawable.ic_stat_cloud)
            setLargeIcon(largeIcon)
            setContentTitle(ntfTitle)
            setContentText(message)
            setContentIntent(contentIntent)
            setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(message)
            )
            setPriority(NotificationCompat.PRIORITY_DEFAULT)
            setAutoCancel(true)
            setCategory("weather")
            addAction(actionIconResId, actionLabel, actionIntent)
        }.build()

        // Posting under the fixed ID replaces any earlier evening notification instead of stacking
        // a new one.
        notificationManager.notify(NOTIFICATION_ID, notification)
    }

    companion object {
        /**
         * Also serves as the base for the pending-intent request codes built in doWork.
         */
        private const val NOTIFICATION_ID = 10300
        @Suppress("MemberVisibilityCanBePrivate")
        const val CHANNEL_ID = "weather"
    }
}
