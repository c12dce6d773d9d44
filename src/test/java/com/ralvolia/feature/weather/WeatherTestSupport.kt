package com.ralvolia.feature.weather

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.startup.AppInitializer
import org.koin.core.context.stopKoin
import com.ralvolia.news.launcher.startManifestProviders
import org.robolectric.Shadows.shadowOf
import standin.StandIns

val app: Application get() = ApplicationProvider.getApplicationContext()

/** The app as a phone starts it, with the services it calls answered by their stand-ins. */
fun startApp() {
    // Each test is a new process start: Koin, androidx.startup and WorkManager begin afresh.
    stopKoin()
    listOf(AppInitializer::class.java to "sInstance", WorkManagerImpl::class.java to "sDefaultInstance",
        WorkManagerImpl::class.java to "sDelegatedInstance").forEach { (owner, field) ->
        owner.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
    }
    // A phone names the main process after the package; WorkManager runs work only there.
    app.applicationInfo.processName = app.packageName
    StandIns.startAll()
    startManifestProviders(app)
}

/** Location permission granted and the platform's location service reporting [lat], [lon]. */
fun setDeviceLocation(lat: Double, lon: Double) {
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    val manager = app.getSystemService(LocationManager::class.java)
    shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat
        longitude = lon
        time = System.currentTimeMillis()
    })
}

/** Runs [worker] once through the app's WorkManager (its Koin worker factory) and gives its end state. */
fun runWork(worker: Class<out ListenableWorker>): WorkInfo.State {
    val request = OneTimeWorkRequest.from(worker)
    val workManager = WorkManager.getInstance(app)
    workManager.enqueue(request)
    repeat(400) {
        shadowOf(Looper.getMainLooper()).idle()
        val state = workManager.getWorkInfoById(request.id).get()?.state
        if (state != null && state.isFinished) return state
        if (state == WorkInfo.State.ENQUEUED && it > 100) return state
        Thread.sleep(25)
    }
    error("$worker did not finish")
}
