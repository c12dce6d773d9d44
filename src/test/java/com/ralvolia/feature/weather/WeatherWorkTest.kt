/*
 * Runs the weather workers through the app's WorkManager under Robolectric and checks what each
 * one leaves behind: the posted notification and the activities its tap opens, or the saved
 * current conditions and the update broadcast. Each test sets the device location and the
 * preferences, then calls runWork and compares the returned WorkInfo.State. Messages the app logs
 * at error level or above during a test are collected by a Timber tree. The first assertion prints
 * them as its failure message.
 */
package com.ralvolia.feature.weather

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.util.Log
import androidx.work.WorkInfo
import app.extensions.defaultPrefs
import app.flow.PreferenceStore
import com.ralvolia.core.notifications.NotificationTrampoline
import com.ralvolia.feature.weather.ui.EetWeatherActivity
import com.ralvolia.feature.weather.work.CurrentTempWorker
import com.ralvolia.launcher3.settings.WeatherUpdate
import com.ralvolia.news.core.ui.navigation.NewsMainActivity
import com.ralvolia.news.core.work.EveningWeatherNotificationWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.getWeatherSettings
import timber.log.Timber

/** The weather workers NewsLauncherApp schedules, run by its WorkManager as a phone would. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class WeatherWorkTest {
    /** The errors the app logs while a test runs, shown when a work ends otherwise than expected. */
    private val errors = mutableListOf<String>()
    private val errorTree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            // ERROR and ASSERT priorities pass this check. With no throwable the entry ends in the
            // text "null", e.g. "fetch failed null".
            if (priority >= Log.ERROR) errors += "$message ${t?.stackTraceToString()}"
        }
    }

    @Before
    fun start() {
        // The app is started before the tree is planted, so only errors logged from then on are
        // collected.
        startApp()
        Timber.plant(errorTree)
    }

    @After
    fun stop() = Timber.uproot(errorTree)

    @Test
    fun eveningWorkerPostsTomorrowsWeatherAndItsTapOpensNewsThenWeather() {
        // Without this flag the evening worker posts nothing, as the next test shows.
        app.defaultPrefs.edit().putBoolean("start.completed", true).commit()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The expected text below starts with "Boston", so the location must resolve to that city.
        setDeviceLocation(42.3601, -71.0589)

        assertEquals(errors.joinToString("\n"), WorkInfo.State.SUCCEEDED, runWork(EveningWeatherNotificationWorker::class.java))

        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Tomorrow's weather", notification.extras.getString(Notification.EXTRA_TITLE))
        val text = notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString()
        // Matches a lower-case condition and signed whole-degree highs and lows, e.g. "Boston,
        // light rain, High 54°, Low -3°. Cloudy today. Tap for more details".
        assertTrue(text, Regex("Boston, [a-z ]+, High -?\\d+°, Low -?\\d+°\\. .+ today\\. Tap for more details").matches(text))

        // savedIntent is the Intent wrapped by the notification's PendingIntent, so the trampoline
        // receives exactly what a tap would send.
        val tap = shadowOf(notification.contentIntent).savedIntent
        val trampoline = Robolectric.buildActivity(NotificationTrampoline::class.java, tap).setup().get()
        // Started as one stack: the news screen, and weather on top of it.
        val opened = generateSequence { shadowOf(trampoline).nextStartedActivity }.toList()
        // generateSequence stops at the first null, so this also proves that exactly these two
        // activities were started.
        assertEquals(listOf(EetWeatherActivity::class.java.name, NewsMainActivity::class.java.name), opened.map { it.component?.className })
        assertTrue(trampoline.isFinishing)
    }

    @Test
    fun eveningWorkerWaitsForTheIntroAndTheUsersChoice() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        setDeviceLocation(42.3601, -71.0589)
        // Before the intro is done, nothing is posted.
        assertEquals(WorkInfo.State.SUCCEEDED, runWork(EveningWeatherNotificationWorker::class.java))
        app.defaultPrefs.edit().putBoolean("start.completed", true).commit()
        PreferenceStore(app).put("news_pref_evening_weather_notif_enabled", false, commit = true)
        assertEquals(WorkInfo.State.SUCCEEDED, runWork(EveningWeatherNotificationWorker::class.java))
        // Both runs are covered by this check, the one before the intro and the one after the
        // opt-out.
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }

    @Test
    fun currentTempWorkerKeepsTheTemperatureForTheSearchNotification() {
        setDeviceLocation(30.2672, -97.7431)

        assertEquals(WorkInfo.State.SUCCEEDED, runWork(CurrentTempWorker::class.java))

        // The !! fails the test if the worker saved no conditions for the current location.
        val conditions = app.getWeatherSettings().getCurrentLocationConditions()!!
        assertEquals("Austin, TX", conditions.name)
        // The range is inclusive and loose, since the temperature itself varies from run to run.
        assertTrue(conditions.temp in -20..120)
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == WeatherUpdate.getWeatherUpdateAction(app) })
    }
}
