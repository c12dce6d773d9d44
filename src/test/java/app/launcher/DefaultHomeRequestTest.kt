/*
 * Exercises, under Robolectric, the three ways the app asks to become the default home app: the
 * settings preference, the chooser activity and the reminder notification. The settings preference
 * sends the home role request and limits repeats to one a minute unless forced. The chooser
 * handler starts SadHomeChooserActivity, whose dialog leads to the default apps settings.
 * SadPromptWorker posts a reminder only at some hours, and tapping it opens SadPromptActivity,
 * which sends the role request and clears the reminder. Every test starts from the state start()
 * builds: a reset SettingsPrefs, the manifest providers run, and the home role held by another
 * app.
 */
package app.launcher

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.Preference
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.android.launcher3.R
import com.android.launcher3.util.MainThreadInitializedObject
import com.ralvolia.core.sad.SadHomeChooserActivity
import com.ralvolia.launcher3.sad.notification.SadPromptActivity
import com.ralvolia.launcher3.sad.notification.SadPromptWorker
import com.ralvolia.launcher3.settings.SettingsActivity
import com.ralvolia.launcher3.settings.SettingsFragment
import com.ralvolia.launcher3.settings.SettingsPrefs
import com.ralvolia.news.launcher.startManifestProviders
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.Executors

/** Making the app the default home: the role request, the chooser path and the reminder notification. */
@RunWith(RobolectricTestRunner::class)
class DefaultHomeRequestTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun start() {
        // Sets the private value field of SettingsPrefs.instance to null by reflection, before the
        // providers start, so the instance holds no object left by an earlier test in this JVM.
        MainThreadInitializedObject::class.java.getDeclaredField("value").run { isAccessible = true; set(SettingsPrefs.instance, null) }
        startManifestProviders(app)
        // The home role can be asked for and another app holds it.
        shadowOf(app.getSystemService(RoleManager::class.java)).addAvailableRole(RoleManager.ROLE_HOME)
        // A second app answering the HOME intent, so this app is not the only home screen that
        // resolves.
        val other = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "other.home"; name = "other.home.Home" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), other)
    }

    /**
     * Matches the intent that asks the role manager for the home role; a null intent gives false
     * through the safe call.
     */
    private fun isRoleRequest(intent: Intent?) =
        intent?.action == "android.app.role.action.REQUEST_ROLE" &&
            intent.getStringExtra(Intent.EXTRA_ROLE_NAME) == RoleManager.ROLE_HOME

    @Test
    fun setAsDefaultInSettingsSendsTheRoleRequestAtMostOnceAMinute() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = settings.supportFragmentManager.findFragmentById(R.id.content_frame) as SettingsFragment
        val setAsDefault = root.findPreference<Preference>("pref_set_as_default")!!
        assertTrue(setAsDefault.isVisible)
        assertEquals("Make ${app.getString(R.string.app_name)} your home screen", setAsDefault.summary)
        setAsDefault.performClick()
        assertTrue(isRoleRequest(shadowOf(settings).nextStartedActivity))
        setAsDefault.performClick()
        // nextStartedActivity removes each intent it returns, so null here means the second click,
        // made within the minute, started nothing.
        assertNull(shadowOf(settings).nextStartedActivity)
        // Forced requests pass the limit.
        assertTrue(settings.dependency.requestRole(force = true))
        assertTrue(isRoleRequest(shadowOf(settings).nextStartedActivity))
    }

    @Test
    fun chooserPathExplainsThenOpensTheDefaultAppsSettings() {
        // The handler is built on an activity that is created but not yet started; the activity is
        // then moved to resumed before requestRole is called.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).create()
        val handler = SadHomeChooserIntentHandler(host.get())
        host.start().resume()
        assertTrue(handler.requestRole())
        val chooser = shadowOf(host.get()).nextStartedActivity
        assertEquals(SadHomeChooserActivity::class.java.name, chooser.component?.className)

        val activity = Robolectric.buildActivity(SadHomeChooserActivity::class.java, chooser).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // android.R.id.button1 is the AlertDialog's positive button; the idle below runs the work
        // the click posts.
        dialog.findViewById<Button>(android.R.id.button1)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("android.settings.MANAGE_DEFAULT_APPS_SETTINGS", shadowOf(activity).nextStartedActivity.action)
    }

    /**
     * Shifts the JVM default time zone so that the local hour equals hour, then runs
     * SadPromptWorker's suspending doWork directly, without WorkManager.
     */
    private fun runPromptWorker(hour: Int): ListenableWorker.Result {
        // Hours to add to UTC, kept in 0..23: with a UTC hour of 15 and hour 12, (12 - 15 + 24) %
        // 24 = 21.
        val offset = (hour - Calendar.getInstance(TimeZone.getTimeZone("UTC"))[Calendar.HOUR_OF_DAY] + 24) % 24
        // Offsets above 12 are written as a negative zone, so 21 becomes GMT-03:00 and the local
        // hour is 12; with hour 22 the offset 7 gives GMT+07:00.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+%02d:00".format(offset).let { if (offset > 12) "GMT-%02d:00".format(24 - offset) else it }))
        val executor = Executors.newSingleThreadExecutor()
        // One single-thread executor serves as both executors, the worker factory returns null,
        // and the progress and foreground updaters return futures that are never set.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
            Dispatchers.Unconfined, WorkManagerTaskExecutor(executor),
            object : WorkerFactory() { override fun createWorker(c: Context, n: String, p: WorkerParameters) = null },
            { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() },
        )
        return runBlocking { SadPromptWorker(app, params).doWork() }
    }

    @Test
    fun reminderNotificationOpensTheRoleRequest() {
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        // At hour 22 the worker asks to retry and posts nothing; at hour 12 it succeeds and posts
        // the reminder.
        assertEquals(ListenableWorker.Result.retry(), runPromptWorker(hour = 22))
        assertTrue(notifications.allNotifications.isEmpty())
        assertEquals(ListenableWorker.Result.success(), runPromptWorker(hour = 12))
        val posted: Notification = notifications.getNotification(0x26B)
        assertEquals(app.getString(R.string.sad_notification_title), posted.extras.getString(Notification.EXTRA_TITLE))

        // The content intent's saved intent targets SadPromptActivity; starting that activity
        // sends the role request and removes the notification with the same id.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(SadPromptActivity::class.java.name, tap.component?.className)
        val prompt = Robolectric.buildActivity(SadPromptActivity::class.java, tap).setup().get()
        assertTrue(isRoleRequest(shadowOf(prompt).nextStartedActivity))
        assertNull(notifications.getNotification(0x26B))
    }
}
