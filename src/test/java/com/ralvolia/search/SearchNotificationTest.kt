package com.ralvolia.search

import android.app.NotificationManager
import android.content.Context
import app.util2.ComposeUtils
import com.ralvolia.api.weather.model.Units
import com.ralvolia.feature.weather.WeatherSettings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 5: the search-bar notification, refreshed when the current temperature is saved. */
@RunWith(RobolectricTestRunner::class)
class SearchNotificationTest {

    @Test
    fun savedTemperatureShowsInTheSearchBarNotification() {
        val app = bootApp()
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        // The user's setting that turns the search bar notification on.
        val prefsName = app.getString(app.resources.getIdentifier("search_settings_prefs_name", "string", app.packageName))
        app.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putBoolean("pref_search_notification", true).commit()

        // What CurrentTempWorker saves for the current location; the save broadcasts the weather update.
        ComposeUtils.getRudderClient(app).saveCurrentLocationConditions(
            WeatherSettings.CurrentLocationConditions("Austin, TX", "01d", 72, Units.IMPERIAL))
        settle(2000)

        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(509)
        assertEquals(app.resources.getIdentifier("ic_stat_temp_72", "drawable", app.packageName), notification.smallIcon.resId)
    }
}
