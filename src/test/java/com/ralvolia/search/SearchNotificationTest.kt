package com.ralvolia.search

import android.app.NotificationManager
import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import app.resources2.ViewIds
import app.util2.ComposeUtils
import com.ralvolia.core.notifications.NotificationTrampoline
import com.ralvolia.feature.search2_alt.ui.main.SearchActivity
import com.ralvolia.api.weather.model.Units
import com.ralvolia.feature.weather.WeatherSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 5: the search-bar notification, refreshed when the current temperature is saved; its bar opens search. */
@RunWith(RobolectricTestRunner::class)
class SearchNotificationTest {

    @Test
    fun savedTemperatureShowsInTheSearchBarNotificationWhoseBarOpensSearch() {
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
        // The shade draws the notification's own view: a bar with the search hint, whose tap opens search.
        val shown = notification.contentView.apply(app, FrameLayout(app))
        val bar = shown.findViewById<TextView>(ViewIds.search_notification_bar)!!
        assertEquals("Search", bar.hint.toString())
        bar.performClick()
        Robolectric.buildActivity(NotificationTrampoline::class.java, shadowOf(app).nextStartedActivity).setup()
        val search = openSearch(app, shadowOf(app).nextStartedActivity) as SearchActivity
        assertTrue(search.searchInput()!!.hasFocus())
    }
}
