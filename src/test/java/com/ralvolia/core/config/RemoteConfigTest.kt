package com.ralvolia.core.config

import android.content.ComponentName
import android.content.pm.ActivityInfo
import androidx.work.ListenableWorker
import com.ralvolia.core.runWork
import com.ralvolia.core.startApp
import com.ralvolia.search.ui.screens.search.EetSearchActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Remote config from the app's start: RemoteConfigInitializer, its 12-hour RemoteConfigWorker and the extensions. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {
    private val search3 = "com.ralvolia.feature.search3.ui.activity.SearchActivity"

    @After
    fun stop() {
        System.clearProperty("remote.config.search_component_name")
    }

    @Test
    fun defaultsAnswerAndAServedValueChangesTheSearchScreen() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The search part declares its screens; the dispatcher only opens one that resolves.
        shadowOf(context.packageManager).addOrUpdateActivity(ActivityInfo().apply {
            packageName = context.packageName
            name = search3
        })
        System.setProperty("remote.config.search_component_name", search3)
        val app = startApp()
        // The 12-hour sync RemoteConfigInitializer scheduled, run once.
        assertEquals(ListenableWorker.Result.success(), runWork(app, "app-RemoteConfigWorker"))

        // AdsRemoteConfig's in-app default answers where nothing is served.
        assertEquals(10L, RemoteConfigManager().getLong("fan_preferred_launch_count"))
        val dispatcher = Robolectric.buildActivity(EetSearchActivity::class.java).setup().get()
        assertEquals(ComponentName(app, search3), shadowOf(dispatcher).nextStartedActivity.component)
    }
}
