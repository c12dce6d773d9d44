package com.ralvolia.core.crash

import android.app.AlarmManager
import android.os.Looper
import androidx.credentials.n_2
import androidx.test.core.app.ApplicationProvider
import com.microsoft.clarity.Clarity
import com.ralvolia.core.config.RemoteConfig
import com.ralvolia.core.crash.reports.utils.CrashExceptionHandler
import com.ralvolia.core.startApp
import com.ralvolia.news.launcher.NewsLauncherApp
import crash.CrashHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Crash handling as a (non-debuggable) process start sets it up: the crash log writers and NewsLauncherApp's restart guard. */
@RunWith(RobolectricTestRunner::class)
class CrashHandlingTest {
    /** What the platform's own last handler did: it ends the process. */
    private var processKilled = false

    @Before
    fun newProcess() {
        // A new process has only the platform's handler; Clarity records the events (stored remote config flag).
        Thread.setDefaultUncaughtExceptionHandler { _, _ -> processKilled = true }
        RemoteConfig.prefs(ApplicationProvider.getApplicationContext()).edit().putBoolean("clarity_enabled", true).commit()
    }

    /** Providers first (androidx.startup's crash initializers), then the Application, as a phone starts a process. */
    private fun startProcess(restartCount: Int): NewsLauncherApp {
        val app = startApp() as NewsLauncherApp
        n_2.D(app).put("restart_count", restartCount, true)
        n_2.D(app).put("last_message", "java.lang.IllegalStateException: earlier", true)
        app.onCreate()
        return app
    }

    @Test
    fun anUncaughtExceptionIsCountedAndWrittenToTheCrashLogs() {
        val app = startProcess(restartCount = 0)
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() is CrashHandler)
        Thread.getDefaultUncaughtExceptionHandler()!!
            .uncaughtException(Thread.currentThread(), IllegalStateException("boom"))

        assertTrue(processKilled)
        assertEquals(1, n_2.D(app)["restart_count", 0])
        assertEquals("java.lang.IllegalStateException: boom", n_2.D(app)["last_message", null as String?])
        // The log the developer options' crash list reads.
        val logs = File(app.filesDir, CrashExceptionHandler.CRASH_REPORTS_DIR).listFiles().orEmpty()
        assertTrue(logs.any { "IllegalStateException: boom" in it.readText() })
    }

    @Test
    fun fromFiveRestartsTheGuardReportsInsteadAndTheCounterResetsLater() {
        val app = startProcess(restartCount = 5)
        assertFalse(Thread.getDefaultUncaughtExceptionHandler() is CrashHandler)
        assertTrue(Clarity.recorded.contains("event:multiple_exceptions"))

        // The app stayed up: the alarm set for 7 s later resets the counter.
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.single()
        val reset = shadowOf(alarm.operation).savedIntent
        assertEquals(CrashResetReceiver::class.java.name, reset.component?.className)
        app.sendBroadcast(reset)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, n_2.D(app)["restart_count", -1])
    }
}
