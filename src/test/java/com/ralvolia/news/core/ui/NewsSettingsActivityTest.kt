/*
 * Robolectric tests of NewsSettingsActivity, started by an explicit intent. Each test builds and
 * sets up the activity, idles the main looper so the preference fragment is attached, then finds
 * preferences by key in the only fragment and clicks them. The results are read from the
 * activity's shadow as the next started intent: a NewsMainActivity intent with a route extra, or
 * an intent whose EXTRA_INTENT holds the feedback mail.
 */
package com.ralvolia.news.core.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.test.core.app.ApplicationProvider
import app.res.ViewIds
import com.ralvolia.news.core.app
import com.ralvolia.news.core.startApp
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
        // setup() takes the activity through create, start and resume, but the fragment may only
        // be attached once posted work runs.
        val activity = Robolectric.buildActivity(
            NewsSettingsActivity::class.java, Intent(app, NewsSettingsActivity::class.java)
        ).setup().get()
        // Idling runs that posted work; the fragment list read below depends on it.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("News settings", activity.supportActionBar!!.title)
        // single() fails the test if the activity holds no fragment or more than one.
        val fragment = activity.supportFragmentManager.fragments.single() as PreferenceFragmentCompat

        // The test reads the started intent right after the click, with no idle in between.
        fragment.findPreference<Preference>("news_pref_manage_sources")!!.performClick()
        // nextStartedActivity removes the oldest recorded intent and is null if none was started.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(NewsMainActivity::class.java.name, next.component!!.className)
        assertEquals("news_browse_sources", next.getStringExtra("news_compose_route"))
    }

    @Test
    fun showsTheVersionThatTheFeedbackMailsSubjectCarries() {
        startApp()
        val activity = Robolectric.buildActivity(
            NewsSettingsActivity::class.java, Intent(app, NewsSettingsActivity::class.java)
        ).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.fragments.single() as PreferenceFragmentCompat
        // This "1.0" is the same version the mail subject must carry at the end of the test.
        assertEquals("1.0", fragment.findPreference<Preference>("news_pref_app_version")!!.summary)

        // The feedback dialog shows the app's icon, which Robolectric's package manager doesn't hold.
        shadowOf(app.packageManager).setApplicationIcon(app.packageName, ColorDrawable(Color.BLUE))
        fragment.findPreference<Preference>("news_pref_feedback")!!.performClick()
        // Idling lets the dialog fragment's show transaction run, so its dialog exists for the
        // lookup below.
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails if the tag names another kind of fragment, and dialog!! fails if the
        // dialog was not created.
        val dialog = (fragment.childFragmentManager.findFragmentByTag("FeedbackInputDialog") as DialogFragment).dialog!!
        dialog.findViewById<EditText>(ViewIds.input)!!.setText("Works well")
        dialog.findViewById<View>(ViewIds.submit)!!.performClick()
        val mail = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // For a package name p, the expected subject is "App Feedback: p v1.0".
        assertEquals("App Feedback: ${app.packageName} v1.0", mail.getStringExtra(Intent.EXTRA_SUBJECT))
    }
}
