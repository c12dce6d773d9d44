package com.ralvolia.news.core

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.extensions.defaultPrefs
import com.ralvolia.news.launcher.startManifestProviders
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import standin.StandIns
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone

val app: Application get() = ApplicationProvider.getApplicationContext()

/**
 * The app as a phone starts it (a new process for each test), past the welcome intro and with
 * notifications allowed; the news backend is answered by its stand-in.
 */
fun startApp() {
    // WorkManager is made once a process; one that an earlier test's app made is not this app's.
    val workManager = ReflectionHelpers.getStaticField<WorkManagerImpl?>(WorkManagerImpl::class.java, "sDefaultInstance")
    if (workManager != null && workManager.applicationContext !== app) {
        ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, "sDefaultInstance", null)
    }
    // A phone names the main process after the package; WorkManager runs work only there.
    app.applicationInfo.processName = app.packageName
    StandIns.startAll()
    startManifestProviders(app)
    app.defaultPrefs.edit().putBoolean("start.completed", true).commit()
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    setLocalHour(12)
}

/** The phone's clock reads [hour] o'clock now: its time zone is the one where it does. */
fun setLocalHour(hour: Int) {
    val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))[Calendar.HOUR_OF_DAY]
    TimeZone.setDefault(SimpleTimeZone(((hour - utc + 36) % 24 - 12) * 3_600_000, "GMT"))
}

inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

/** Runs the main looper until [done] holds (work hops between threads and the main thread). */
fun idleUntil(timeoutMs: Long = 20_000, done: () -> Boolean) {
    val end = System.nanoTime() + timeoutMs * 1_000_000
    while (!done()) {
        check(System.nanoTime() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** Runs [worker] once through the app's WorkManager (its worker factories) and gives its end state. */
fun runWork(worker: Class<out ListenableWorker>, input: Data = Data.EMPTY): WorkInfo.State {
    val request = OneTimeWorkRequest.Builder(worker).setInputData(input).build()
    val workManager = WorkManager.getInstance(app)
    workManager.enqueue(request)
    var state: WorkInfo.State? = null
    idleUntil { workManager.getWorkInfoById(request.id).get()?.state?.also { state = it }?.isFinished == true }
    return state!!
}

val notifications: List<Notification>
    get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
