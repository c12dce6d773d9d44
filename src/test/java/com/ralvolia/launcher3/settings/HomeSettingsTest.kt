/*
 * Drives the settings activity under Robolectric the way the launcher reaches it: setup resolves
 * the application-preferences intent for this package, checks that it lands on SettingsActivity
 * and builds the activity from it. Tests then tap rows, send key events or fill in dialogs. Two
 * helpers carry all navigation: shown() drains the main looper and returns the preference fragment
 * in the content frame, and open() taps a row there and returns the screen it leads to. The two
 * launcher singletons are cleared before the providers start and the activity is built.
 */
package com.ralvolia.launcher3.settings

import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.KeyEvent
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SeekBarPreference
import androidx.test.core.app.ApplicationProvider
import com.android.launcher3.InvariantDeviceProfile
import com.android.launcher3.R
import com.android.launcher3.util.MainThreadInitializedObject
import com.ralvolia.core.crash.reports.ui.CrashReporterActivity
import com.ralvolia.feature.debug.KoinGraphActivity
import com.ralvolia.feature.review.debug.DebugAppReviewActivity
import com.ralvolia.news.launcher.startManifestProviders
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Home settings as the launcher opens them: root screen, sub-screens, developer options, feedback. */
@RunWith(RobolectricTestRunner::class)
class HomeSettingsTest {
    /**
     * A getter, so it is read again on each use rather than kept from an earlier test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Set in start(); every helper below reads the activity through it.
     */
    private lateinit var controller: ActivityController<SettingsActivity>
    private val activity get() = controller.get()

    @Before
    fun start() {
        // Launcher singletons keep the first application they saw; each test has a new one.
        listOf(SettingsPrefs.instance, InvariantDeviceProfile.INSTANCE).forEach { resetSingleton(it) }
        startManifestProviders(app)
        // The launcher base's "Home settings" entry sends this intent for its own package.
        val intent = Intent(Intent.ACTION_APPLICATION_PREFERENCES).setPackage(app.packageName)
        // The !! throws during setup if no activity answers the intent, so the whole test fails
        // before any assertion.
        val target = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        assertEquals(SettingsActivity::class.java.name, target)
        // setup() takes the activity through create, start, resume and visible; the root
        // fragment's transaction may still be pending, which shown() handles by idling.
        controller = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup()
    }

    /**
     * Nulls the holder's private field named value by reflection, so the holder no longer hands
     * back the instance it kept; it breaks if that field is renamed.
     */
    private fun resetSingleton(holder: MainThreadInitializedObject<*>) =
        MainThreadInitializedObject::class.java.getDeclaredField("value").run { isAccessible = true; set(holder, null) }

    /**
     * Idling first lets committed fragment transactions and back-stack pops take effect; the cast
     * fails if the frame holds anything but a preference fragment.
     */
    private fun shown(): PreferenceFragmentCompat {
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentById(R.id.content_frame) as PreferenceFragmentCompat
    }

    /**
     * The key is looked up on the screen shown now, so it must exist there or the !! throws.
     */
    private fun open(key: String): PreferenceFragmentCompat {
        shown().run { onPreferenceTreeClick(findPreference<Preference>(key)!!) }
        return shown()
    }

    @Test
    fun rootScreenOpensEachSubScreen() {
        assertTrue(shown() is SettingsFragment)
        mapOf(
            "cat_workspace" to WorkspaceFragment::class, "cat_app_drawer" to AppDrawerFragment::class,
            "cat_icons" to IconsFragment::class, "cat_labels" to LabelsFragment::class,
            "cat_behavior" to BehaviorFragment::class, "cat_notifications" to NotificationsFragment::class,
            "cat_support" to SupportFragment::class, "cat_about" to AboutFragment::class,
        ).forEach { (key, screen) ->
            assertEquals(key, screen, open(key)::class)
            // Each sub-screen must inflate at least one row, not just open.
            assertTrue(shown().preferenceScreen.preferenceCount > 0)
            // Back to the root at once, because the next key is looked up on whatever screen is
            // shown.
            activity.supportFragmentManager.popBackStackImmediate()
        }
        // After all eight round trips the back stack is empty again.
        assertTrue(shown() is SettingsFragment)
    }

    @Test
    fun changedGridColumnsAreStoredAndReadByTheHomeScreen() {
        // Setting value writes through the preference itself and skips the change-listener check a
        // drag would make.
        val columns = open("cat_workspace").findPreference<SeekBarPreference>("pref_workspace_num_columns")!!
        columns.value = 6
        // Idling lets main-thread work that follows the write run before the two reads.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(6, com.android.launcher3.Utilities.getPrefs(app).getInt("pref_workspace_num_columns", 0))
        // INSTANCE was cleared in start(), so this profile belongs to this test's application and
        // must show the stored 6 columns.
        assertEquals(6, InvariantDeviceProfile.INSTANCE.get(app).numColumns)
    }

    @Test
    fun themeSettingSetsTheNightModeOfEveryScreen() {
        // A new activity is built on each call, so each check sees what a freshly opened screen
        // gets, not the settings activity.
        fun nightModeOfANewScreen() = Robolectric.buildActivity(CrashReporterActivity::class.java).setup().get().delegate.localNightMode
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, nightModeOfANewScreen())
        val theme = shown().findPreference<ListPreference>("pref_theme")!!
        theme.value = "dark"
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, nightModeOfANewScreen())
        theme.value = "light"
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, nightModeOfANewScreen())
    }

    /**
     * Calls the activity's onKeyDown directly, without window dispatch, and sends no key-up.
     */
    private fun volumeDown(times: Int) = repeat(times) {
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN))
    }

    @Test
    fun sevenVolumeDownPressesShowTheDeveloperOptions() {
        // Read once on the root screen; the same object is checked after the presses, so its
        // visibility must change in place.
        val developer = shown().findPreference<Preference>("cat_developer")!!
        volumeDown(6)
        assertEquals("6 of 7", ShadowToast.getTextOfLatestToast())
        assertFalse(developer.isVisible)
        // The seventh press reaches the count of 7.
        volumeDown(1)
        assertTrue(developer.isVisible)
        assertEquals("Developer options enabled", ShadowToast.getTextOfLatestToast())
        // Unlocked for good: the next settings screen shows the category at once.
        val again = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // Idles so the new activity's root fragment is committed before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val root = again.supportFragmentManager.findFragmentById(R.id.content_frame) as SettingsFragment
        assertTrue(root.findPreference<Preference>("cat_developer")!!.isVisible)

        // Its rows open the crash reporter, the Koin graph and the review debug screen.
        val developerOptions = open("cat_developer")
        // Taps the row and takes the next intent the first activity started; an intent with no
        // component gives null and fails the match.
        fun opens(row: Preference) = row.performClick().let { shadowOf(activity).nextStartedActivity.component?.className }
        assertEquals(CrashReporterActivity::class.java.name, opens(developerOptions.findPreference("dev_crash_logs")!!))
        // This row is found by its title among the top-level rows; single() fails if none or more
        // than one match.
        val koinRow = (0 until developerOptions.preferenceScreen.preferenceCount)
            .map { developerOptions.preferenceScreen.getPreference(it) }.single { it.title == "Koin Dependencies" }
        assertEquals(KoinGraphActivity::class.java.name, opens(koinRow))
        assertEquals(DebugAppReviewActivity::class.java.name, opens(developerOptions.findPreference("dev_debug_review")!!))
    }

    @Test
    fun pressesMoreThanASecondApartStartTheCountAgain() {
        volumeDown(4)
        // Moves the looper's clock on by 1100 ms, over a second, between the two bursts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        volumeDown(4)
        // Had the first four still counted, these four would make eight and show the row.
        assertFalse(shown().findPreference<Preference>("cat_developer")!!.isVisible)
        // Three more make seven since the count restarted.
        volumeDown(3)
        assertTrue(shown().findPreference<Preference>("cat_developer")!!.isVisible)
    }

    private fun feedbackDialog(): DialogFragment {
        // A phone knows every installed app's icon; Robolectric is told this one.
        shadowOf(app.packageManager).setApplicationIcon(app.packageName, ColorDrawable(Color.BLUE))
        open("cat_support").run { findPreference<Preference>("key_support_feedback")!!.performClick() }
        // Drains the looper so the dialog fragment's transaction is committed before the lookup.
        shadowOf(Looper.getMainLooper()).idle()
        // Looked up in the support screen's child manager, not the activity's; the cast fails if
        // nothing carries the tag.
        return shown().childFragmentManager.findFragmentByTag("FeedbackInputDialog") as DialogFragment
    }

    @Test
    fun feedbackWithTextBuildsTheMailtoIntent() {
        // requireDialog throws if the fragment has no dialog yet.
        val dialog = feedbackDialog().requireDialog()
        // The spaces around the text check that it is trimmed before it is sent.
        dialog.findViewById<EditText>(R.id.input)!!.setText("  Great launcher  ")
        dialog.findViewById<Button>(R.id.submit)!!.performClick()
        // Submit starts a chooser; the mail intent travels in its EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // No address in the URI: the recipient comes as a one-element EXTRA_EMAIL array.
        assertEquals("mailto:", mail.dataString)
        assertEquals(app.getString(R.string.feedback_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        assertEquals("Great launcher", mail.getStringExtra(Intent.EXTRA_TEXT))
        assertFalse(dialog.isShowing)
    }

    @Test
    fun emptyFeedbackIsRefused() {
        val dialog = feedbackDialog().requireDialog()
        // Only spaces, so once trimmed it is empty.
        dialog.findViewById<EditText>(R.id.input)!!.setText("   ")
        dialog.findViewById<Button>(R.id.submit)!!.performClick()
        assertEquals("Empty feedback", dialog.findViewById<EditText>(R.id.input)!!.error)
        // Nothing is started and the dialog stays open for another try.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(dialog.isShowing)
    }
}
