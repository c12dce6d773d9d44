/*
 * Drives the first-run path through Robolectric. A launcher intent starts StartupActivity, and the
 * intent that activity starts is replayed into NewsWelcomeActivity. The Compose intro on that
 * screen is then clicked through. Both tests use the default shared preferences: the flags
 * "start.completed" and "welcome.completed" decide whether the intro shows, whether the wizard
 * reopens, or whether the screen just finishes.
 */
package com.ralvolia.news.launcher.welcome

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.extensions.defaultPrefs
import com.ralvolia.launcher3.startup.StartupActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 1: the welcome intro that a new install's launcher icon opens. */
@RunWith(RobolectricTestRunner::class)
class WelcomeIntroTest {
    /**
     * The empty rule only finds nodes in Compose content that the activities built here set up, so
     * each test launches its own activities.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * A getter, so each use fetches the application Robolectric made for the current test rather
     * than one captured when the class was built.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun launcherIconShowsTheIntroAndGetStartedOpensTheWizard() {
        startApp(app)
        val icon = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val startup = Robolectric.buildActivity(StartupActivity::class.java, icon).setup().get()
        // NewsWelcomeActivity gets the intent that StartupActivity started, extras included, as
        // its launch intent.
        val welcome = Robolectric.buildActivity(NewsWelcomeActivity::class.java, shadowOf(startup).nextStartedActivity).setup()

        // The app icon grows in first; the title and the button follow once the progress is full.
        compose.mainClock.advanceTimeBy(6_000)
        compose.onNodeWithText("News Launcher").assertExists()
        compose.onNodeWithText("Get started").performClick()

        // The click must set the start flag before the screen finishes. The second test shows that
        // this flag alone does not skip the wizard.
        assertTrue(app.defaultPrefs.getBoolean("start.completed", false))
        assertTrue(welcome.get().isFinishing)
        val wizard = shadowOf(welcome.get()).nextStartedActivity
        assertEquals("${app.packageName}.intent.action.WELCOME_WIZARD", wizard.action)
        // The first pass asks the wizard to prompt for the default home at once.
        assertTrue(wizard.getBooleanExtra("extra_auto_trigger_sad", false))
        // Resolving the implicit wizard action through the package manager checks that the
        // manifest routes it to NewsOnboardingActivity, not only that the action string matches.
        assertEquals(NewsOnboardingActivity::class.java.name, app.packageManager.resolveActivity(wizard, 0)?.activityInfo?.name)
    }

    @Test
    fun theIntroShowsOnceAndReopensOnlyAnUnfinishedWizard() {
        // With only "start.completed" set, the extra is read with a default of true. The assertion
        // therefore needs the extra present and false, not merely absent.
        app.defaultPrefs.edit().putBoolean("start.completed", true).commit()
        val unfinished = Robolectric.buildActivity(NewsWelcomeActivity::class.java).setup().get()
        assertTrue(unfinished.isFinishing)
        val wizard = shadowOf(unfinished).nextStartedActivity
        assertEquals("${app.packageName}.intent.action.WELCOME_WIZARD", wizard.action)
        assertFalse(wizard.getBooleanExtra("extra_auto_trigger_sad", true))

        // Adding "welcome.completed" makes the screen finish without starting anything.
        app.defaultPrefs.edit().putBoolean("welcome.completed", true).commit()
        val done = Robolectric.buildActivity(NewsWelcomeActivity::class.java).setup().get()
        assertTrue(done.isFinishing)
        assertNull(shadowOf(done).nextStartedActivity)
    }
}
