/*
 * Starts the app and schedules its background work. In release builds it reads a restart count and
 * installs CrashHandler while the count is below five. At five or more it reports the restarts to
 * analytics instead, and after any restart it arms an alarm aimed at CrashResetReceiver. It then
 * enqueues WorkManager jobs under unique names, each with its own replace, keep or update policy
 * and separate debug and release timings. Because each name keeps a single chain of work, repeated
 * starts don't stack duplicates. It also registers SearchNotificationReceiver once and queues user
 * registration, while WorkManager and Koin take their setup from the two overrides below.
 */
package com.ralvolia.news.launcher

import app.ads.DeferredAction
import app.extensions.isDebuggable
import base.BaseApplication
import app.util2.ComposeUtils
import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.credentials.n_2
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Configuration
import com.ralvolia.core.analytics.AnalyticsManager
import com.ralvolia.core.analytics.AnalyticsProvider
import com.ralvolia.core.crash.CrashResetReceiver
import com.ralvolia.core.crash.exception.MultipleExceptionsException
import com.ralvolia.feature.weather.work.CurrentTempWorker
import com.ralvolia.launcher3.search.notification.SearchNotificationReceiver
import com.ralvolia.launcher3.settings.ThemeLifecycleCallbacks
import com.ralvolia.launcher3.settings.WeatherUpdate
import com.ralvolia.launcher3.work.PlatformUserRegistrationWorker
import com.ralvolia.news.core.appwidget.searchinfo.SearchInfoAppWidgetReceiver
import com.ralvolia.news.core.work.DatabaseCleanupWorker
import com.ralvolia.news.core.work.EveningWeatherNotificationWorker
import com.ralvolia.news.core.work.PeriodicWorkConfiguration
import com.ralvolia.news.core.work.PreferredSourcesNotificationWorker
import com.ralvolia.news.core.work.TopStoriesNotificationWorker
import com.ralvolia.news.core.work.WidgetSyncWorker
import crash.CrashHandler
import java.time.Duration
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.minutes
import kotlin.time.toJavaDuration
import androidx.core.content.ContextCompat
import koin.KoinStartup
import app.dispatch.SwitchFunction
import org.koin.dsl.KoinAppDeclaration
import timber.log.Timber

class NewsLauncherApp : BaseApplication(), Configuration.Provider, KoinStartup {
    /**
     * Shared receiver instance whose registered flag stops onCreate from registering it twice.
     */
    val searchNotificationReceiver = SearchNotificationReceiver()
    override fun onCreate() {
        super.onCreate()
        // All restart bookkeeping below is skipped in debuggable builds.
        if (!isDebuggable()){
            val defaultValue = 0
            // restartCount falls back to 0 when restart_count has no value.
            val restartCount = n_2.D(this).get(
                "restart_count",
                defaultValue,
            )
            Timber.d("initialize: restartCount = $restartCount")
            // Below five restarts CrashHandler becomes the process-wide handler; from five on it
            // is not installed and the restarts are reported instead, e.g. restartCount 5 logs a
            // MultipleExceptionsException plus a multiple_exceptions event carrying restart_count
            // "5" and last_exception, or "" when last_message is absent.
            if (restartCount < 5) {
                Thread.setDefaultUncaughtExceptionHandler(CrashHandler(this))
            } else {
                // runCatching keeps an analytics error from ending onCreate; anything thrown
                // inside is dropped.
                runCatching {
                    val analytics = AnalyticsProvider.instance
                    val lastMessage = n_2.D(this).get(
                        "last_message",
                        null as String?
                    ) ?: ""
                    AnalyticsManager.logExceptionSimple(MultipleExceptionsException(lastMessage))
                    analytics.logEventWith("multiple_exceptions"){
                            putString("restart_count",restartCount.toString())
                            putString("last_exception",
                                n_2.D(this@NewsLauncherApp).get(
                                    "last_message",
                                    null as String?
                                ) ?: ""
                            )
                        }
                }
            }
            // The reset alarm is armed only after at least one recorded restart, so a clean start
            // sets no alarm.
            if (restartCount > 0) {
                runCatching {
                    // Schedule a one-shot alarm that resets the crash counter
                    // once the app has stayed alive for ~7s.
                    val newTime = System.currentTimeMillis() + 7000

                    val intent = Intent(this, CrashResetReceiver::class.java)
                        .setAction("$packageName.intent.action.RESET_CRASH")
                    // Request code 256 plus this explicit intent identify the PendingIntent, so
                    // cancel below matches an alarm armed by an earlier launch; FLAG_ONE_SHOT lets
                    // it fire once.
                    val pending = PendingIntent.getBroadcast(
                        this,
                        256,
                        intent,
                        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                    )

                    // Cancel any existing alarm, then set to trigger at newTime
                    checkNotNull(getSystemService(AlarmManager::class.java)).run {
                        // Cancelling first means only the newest alarm survives, timed from this
                        // launch; RTC uses wall-clock time and does not wake a sleeping device, so
                        // delivery can come later than 7 s.
                        cancel(pending)
                        set(
                            AlarmManager.RTC,
                            newTime,
                            pending
                        )
                    }
                }
            }
        }
        // Registered on every process start, debug or release alike.
        registerActivityLifecycleCallbacks(ThemeLifecycleCallbacks(this))
        // REPLACE drops any still-pending cleanup and enqueues a fresh run on each start.
        WorkManager.getInstance(this).enqueueUniqueWork(
            "DatabaseCleanupWorker",
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequest.Builder(DatabaseCleanupWorker::class.java)
                .build()
        )

        Timber.d("enqueue: ")

        // With no stored current conditions, the temperature work is cancelled and restarted at
        // once. Otherwise KEEP leaves an existing schedule alone, and the 5-minute delay only
        // applies when nothing is queued yet.
        val (policy, initialDelay) = if (ComposeUtils.getRudderClient(this)
                .getCurrentLocationConditions() == null
        ) ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE to Duration.ZERO
        else ExistingPeriodicWorkPolicy.KEEP to 5.minutes.toJavaDuration()


        // Runs hourly, only on a connected network with battery not low.
        val request = PeriodicWorkRequest.Builder(
            CurrentTempWorker::class.java,
            repeatInterval = 1,
            repeatIntervalTimeUnit = TimeUnit.HOURS
        ).setConstraints(
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresBatteryNotLow(true)
                .build()
        )
            .setInitialDelay(initialDelay)
            .addTag("current_temp_work")
            .build()

        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            "current_temp_work",
            policy,
            request
        )
        Timber.d("enqueue: ")

        // ── evening_weather_work ──────────────────────────────────────────────
        val (eveningPolicy, eveningDelayMs) = if (isDebuggable()) {
            ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE to 0L
        } else {
            val now = Calendar.getInstance()
            // Around 8:05 PM, shifted by a random jitter.
            val eveningCalendar = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 20)
                // IntRange.random() includes both ends, so the minute lands in 0..10 and the
                // second, two lines down, in 0..30.
                val eveningJitterMin = (-5..5).random()          // ±5 min
                set(Calendar.MINUTE, 5 + eveningJitterMin)
                val eveningJitterSec = (-15..15).random()        // ±15 sec
                set(Calendar.SECOND, 15 + eveningJitterSec)
                // If that time has already passed today, schedule tomorrow's run.
                if (now.after(this)) add(Calendar.DAY_OF_MONTH, 1)
            }
            // Under KEEP the computed delay only matters when no evening_weather_work exists yet;
            // later launches leave the existing daily schedule as it is.
            ExistingPeriodicWorkPolicy.KEEP to (eveningCalendar.timeInMillis - now.timeInMillis)
        }

        // Daily, needs a network, and failed runs retry with linear backoff from 10 s.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            "evening_weather_work",
            eveningPolicy,
            PeriodicWorkRequest.Builder(
                EveningWeatherNotificationWorker::class.java,
                repeatInterval = 1,
                repeatIntervalTimeUnit = TimeUnit.DAYS
            )
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10_000, TimeUnit.MILLISECONDS)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .setInitialDelay(eveningDelayMs, TimeUnit.MILLISECONDS)
                .addTag("evening_weather_work")
                .build()
        )

        Timber.d("enqueue: immediate=false")
        // Release uses UPDATE, which applies these settings to an existing schedule without
        // cancelling it; debug reenqueues at a 5-minute repeat after a 1-minute delay.
        val (policy1, config) = if (isDebuggable()) ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE to PeriodicWorkConfiguration(
            repeatInterval = 5.minutes,
            flexInterval = 0.minutes,
            initialDelay = 1.minutes,
        ) else ExistingPeriodicWorkPolicy.UPDATE to PeriodicWorkConfiguration(
            repeatInterval = 60.minutes,
            flexInterval = 5.minutes,
            initialDelay = 30.minutes,
        )
        // toWorkRequest must return a builder, since constraints and a tag are added before
        // build().
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            "preferred_source_work",
            policy1,
            config.toWorkRequest(PreferredSourcesNotificationWorker::class.java)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .setRequiresBatteryNotLow(true)
                        .build()
                )
                .addTag("preferred_source_work")
                .build()
        )

        // ── top_stories_work ─────────────────────────────────────────────────
        Timber.d("enqueue: immediate=false")
        // Release KEEP means an existing 120-minute schedule is left untouched, so changed values
        // here only reach installs with no top_stories_work queued; debug repeats every 10 minutes
        // after 2.
        val (storiesPolicy, storiesConfig) = if (isDebuggable()) {
            ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE to PeriodicWorkConfiguration(
                repeatInterval = 10.minutes,
                flexInterval = 0.minutes,
                initialDelay = 2.minutes,
            )
        } else {
            ExistingPeriodicWorkPolicy.KEEP to PeriodicWorkConfiguration(
                repeatInterval = 120.minutes,
                flexInterval = 15.minutes,
                initialDelay = 60.minutes,
            )
        }
        // Same constraints as preferred_source_work, plus linear retry backoff starting at 10 s.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            "top_stories_work",
            storiesPolicy,
            storiesConfig.toWorkRequest(TopStoriesNotificationWorker::class.java)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10_000, TimeUnit.MILLISECONDS)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .setRequiresBatteryNotLow(true)
                        .build()
                )
                .addTag("top_stories_work")
                .build()
        )

        // Widget sync is only scheduled when a search info widget has been placed.
        val newsWidgetIds = AppWidgetManager.getInstance(this)
            .getAppWidgetIds(ComponentName(this, SearchInfoAppWidgetReceiver::class.java))
        // Nothing here cancels widget_sync_worker once all widgets are removed; it just isn't
        // enqueued again.
        if (newsWidgetIds.isNotEmpty()) {
            // Every 2 hours, first run after 10 minutes, or 1 minute in debug builds.
            val widgetRequest = PeriodicWorkRequest.Builder(
                WidgetSyncWorker::class.java,
                Duration.ofHours(2)
            ).setInitialDelay(
                if (isDebuggable()) Duration.ofMinutes(1)
                else Duration.ofMinutes(10)
            ).setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .setRequiresBatteryNotLow(true)
                    .build()
            ).build()
            // UPDATE keeps the running schedule but applies this request's settings.
            WorkManager.getInstance(this).enqueueUniquePeriodicWork(
                "widget_sync_worker",
                ExistingPeriodicWorkPolicy.UPDATE,
                widgetRequest
            )
        }

        // registered is only set from the result below, so a failed registration leaves it false
        // and a later pass tries again.
        if (!this@NewsLauncherApp.searchNotificationReceiver.registered) {
            val result = runCatching {
                val weatherPrefsUpdate = WeatherUpdate.getWeatherUpdateAction(this)
                // The filter holds the single action from WeatherUpdate.getWeatherUpdateAction;
                // RECEIVER_NOT_EXPORTED stops other apps from sending to it.
                ContextCompat.registerReceiver(
                    this,
                    searchNotificationReceiver,
                    IntentFilter(weatherPrefsUpdate),
                    null,
                    null,
                    ContextCompat.RECEIVER_NOT_EXPORTED)
            }
            this.searchNotificationReceiver.registered = result.isSuccess
        }

        // Needs a network; failures retry with exponential backoff starting at 30 s.
        val registerUserRequest = OneTimeWorkRequest.Builder(PlatformUserRegistrationWorker::class.java)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                30,
                TimeUnit.SECONDS,
            )
            .build()

        // KEEP ignores this request while a registration is still queued or running; once that
        // work has finished, a new one is enqueued.
        WorkManager.getInstance(this).enqueueUniqueWork(
            "platform_user_registration",
            ExistingWorkPolicy.KEEP,
            registerUserRequest,
        )

    }


    companion object {
        /**
         * Same 0 as the local default used for restart_count in onCreate.
         */
        const val defaultValue: Int = 0
    }

    // DeferredAction 16 builds the WorkManager configuration with the app's worker factories.
    private val lazyHelper by lazy(DeferredAction(this, 16))

    /**
     * The lazy value is built once per app object and cast on each read; the cast throws
     * ClassCastException if it is not a Configuration.
     */
    override val workManagerConfiguration: Configuration
        get() = lazyHelper as Configuration

    /** Koin's configuration, started by KoinNoThrowInitializer: Android context and the app's modules. */
    override fun onKoinStartup(): KoinAppDeclaration = {
        SwitchFunction(this@NewsLauncherApp, 8).invoke(this)
    }
}
