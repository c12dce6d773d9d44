/*
 * Checks the app's start the way the manifest wires it. The first test runs the manifest's content
 * providers and then checks that Koin is up and that each named unique work is enqueued, apart
 * from the widget sync. The second launches StartupActivity twice: once on a fresh install, which
 * goes to the welcome screen, and once after the completion flags are stored, which sends a home
 * intent.
 */
package com.ralvolia.news.launcher

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.extensions.defaultPrefs
import androidx.work.WorkManager
import com.ralvolia.launcher3.startup.StartupActivity
import com.ralvolia.news.launcher.welcome.NewsWelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's start, as the manifest joins it: Application, androidx.startup, Koin, WorkManager, StartupActivity. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * A getter, so each use fetches the application Robolectric made from the manifest for the
     * current test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** Robolectric creates no manifest providers; a phone runs androidx.startup's one at process start. */
    private fun runStartupProvider() {
        startManifestProviders(app)
    }

    @Test
    fun bootStartsKoinAndSchedulesTheBackgroundWork() {
        // Robolectric instantiates the manifest's application class, so this checks the manifest
        // names NewsLauncherApp.
        assertTrue(app is NewsLauncherApp)
        runStartupProvider()
        // getOrNull gives null when no Koin application has been started.
        val koin = GlobalContext.getOrNull()
        assertTrue("Koin started by KoinNoThrowInitializer", koin != null)
        val work = WorkManager.getInstance(app)
        // get() blocks on each future; an empty list means nothing is enqueued under that unique
        // name.
        for (name in listOf(
            "DatabaseCleanupWorker", "current_temp_work", "evening_weather_work",
            "preferred_source_work", "top_stories_work", "platform_user_registration",
        )) assertFalse("$name is scheduled", work.getWorkInfosForUniqueWork(name).get().isEmpty())
        // No search-info widget is placed, so its sync is not scheduled.
        assertTrue(work.getWorkInfosForUniqueWork("widget_sync_worker").get().isEmpty())
    }

    @Test
    fun newInstallGoesToWelcomeAndOnboardedUserGoesHome() {
        // An explicit component makes the intent match the real launcher-icon start for
        // StartupActivity.
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setComponent(ComponentName(app, StartupActivity::class.java))
        val first = Robolectric.buildActivity(StartupActivity::class.java, launch).setup().get()
        val welcome = shadowOf(first).nextStartedActivity
        assertEquals(NewsWelcomeActivity::class.java.name, welcome.component?.className)

        // commit() writes synchronously, so the second StartupActivity reads both flags as true.
        app.defaultPrefs.edit()
            .putBoolean("start.completed", true).putBoolean("welcome.completed", true).commit()
        val again = Robolectric.buildActivity(StartupActivity::class.java, launch).setup().get()
        val home = shadowOf(again).nextStartedActivity
        // Together these three checks describe a home intent restricted to this app's own package.
        assertEquals(Intent.ACTION_MAIN, home.action)
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME))
        assertEquals(app.packageName, home.`package`)
    }
}
