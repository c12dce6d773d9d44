package com.ralvolia.news.core.ui

import android.content.Intent
import android.os.Looper
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.test.core.app.ApplicationProvider
import com.ralvolia.news.core.ui.navigation.NewsMainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The View-based news settings screen, as the news settings deep link opens it. */
@RunWith(RobolectricTestRunner::class)
class NewsSettingsActivityTest {
    @Test
    fun showsTheSettingsAndManageSourcesOpensTheSourcesRoute() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val activity = Robolectric.buildActivity(
            NewsSettingsActivity::class.java, Intent(app, NewsSettingsActivity::class.java)
        ).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("News settings", activity.supportActionBar!!.title)
        val fragment = activity.supportFragmentManager.fragments.single() as PreferenceFragmentCompat

        fragment.findPreference<Preference>("news_pref_manage_sources")!!.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(NewsMainActivity::class.java.name, next.component!!.className)
        assertEquals("news_browse_sources", next.getStringExtra("news_compose_route"))
    }
}
