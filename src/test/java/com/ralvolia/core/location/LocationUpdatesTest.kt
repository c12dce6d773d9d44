/*
 * Drives location handling through Android's own entry points. A broadcast to
 * LocationUpdateReceiver carries a LocationResult, and a unique WorkManager job runs
 * LocationUpdateWorker. The first test checks which of two fixes delivered together ends up in
 * LocationStore. The second runs the same unique job twice, first without a location permission
 * and then with coarse permission granted, and compares the worker's results.
 */
package com.ralvolia.core.location

import android.Manifest
import android.content.Intent
import android.location.Location
import android.os.Looper
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.android.gms.location.LocationResult
import com.ralvolia.core.analytics.location.LocationUpdateReceiver
import com.ralvolia.core.analytics.location.LocationUpdateWorker
import com.ralvolia.core.runWork
import com.ralvolia.core.startApp
import locations.LocationStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The location updates the fused location service delivers, and the one-shot location worker. */
@RunWith(RobolectricTestRunner::class)
class LocationUpdatesTest {
    /**
     * Both fixes share one coordinate, so they differ only by time, the value the assertions
     * compare.
     */
    private fun fix(time: Long) = Location("fused").apply { latitude = 40.7; longitude = -74.0; this.time = time }

    @Test
    fun aDeliveredUpdateIsSavedAsTheNewestFix() {
        val app = startApp()
        // As a fused location request with a PendingIntent to the receiver delivers it.
        val update = Intent(app, LocationUpdateReceiver::class.java).setAction("ACTION_PROCESS_UPDATES")
            .putExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT", LocationResult.create(listOf(fix(1_000L), fix(2_000L))))
        // The test sends the update itself rather than asking the location service for it.
        app.sendBroadcast(update)
        // The receiver runs on the main looper, which Robolectric does not advance on its own, so
        // it is idled before the store is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Expects 2 000 ms: the later fix, which is also the last one in the result list. A
        // missing location makes the time null and fails the assertion rather than throwing.
        assertEquals(2_000L, LocationStore.lastLocation(app)?.time)
    }

    @Test
    fun theWorkerFailsWithoutPermissionAndRetriesWithoutAFix() {
        val app = startApp()
        // REPLACE keeps a single request under the unique name that runWork looks up.
        WorkManager.getInstance(app).enqueueUniqueWork(
            "location_update", ExistingWorkPolicy.REPLACE, OneTimeWorkRequest.Builder(LocationUpdateWorker::class.java).build(),
        )
        assertEquals(ListenableWorker.Result.failure(), runWork(app, "location_update"))
        // With permission but no location service on this device, no fix comes: WorkManager retries.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        assertEquals(ListenableWorker.Result.retry(), runWork(app, "location_update"))
    }
}
