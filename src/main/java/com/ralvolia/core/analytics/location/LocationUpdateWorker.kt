/*
 * A background job that fetches one device location and saves it to LocationStore. It fails when
 * neither location permission is granted or location services are off. It first tries a
 * balanced-power current fix and then the last known location. Errors go to analytics. When no
 * location is found, it returns retry rather than failure.
 */
package com.ralvolia.core.analytics.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.LastLocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import kotlinx.coroutines.tasks.await
import locations.LocationStore
import logging.AppLogger
import permissions.isAnyGranted
import com.ralvolia.core.analytics.AnalyticsProvider

class LocationUpdateWorker(
    appContext: Context, workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {
    private val fusedLocationClient by lazy { LocationServices.getFusedLocationProviderClient(appContext) }
    /**
     * Only its token is used, passed to getCurrentLocation.
     */
    private val cancellationTokenSource by lazy { CancellationTokenSource() }
    private val currentLocationRequest by lazy {
        CurrentLocationRequest.Builder()
            .setPriority(Priority.PRIORITY_BALANCED_POWER_ACCURACY)
            .build()
    }
    private val lastLocationRequest by lazy {
        LastLocationRequest
            .Builder()
            .build()
    }

    /**
     * The missing-permission lint is suppressed because doWork checks coarse or fine permission
     * itself before any location call.
     */
    @SuppressLint("MissingPermission")
    override suspend fun doWork(): Result {
        // Either permission suffices; Result.failure ends this work without a WorkManager retry.
        if (
            !applicationContext.isAnyGranted(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
            )
        ) {
            AppLogger.logger.warn("Location permission not granted")
            return Result.failure()
        }

        // If no LocationManager is available, error() throws an IllegalStateException out of
        // doWork.
        val locationManager = ContextCompat.getSystemService(applicationContext, LocationManager::class.java)
            ?: error("Required value was null.")

        // Location services being switched off also gives failure, not retry.
        if (!LocationManagerCompat.isLocationEnabled(locationManager)) {
            AppLogger.logger.warn("Location permission not granted")
            return Result.failure()
        }

        var location: Location? = null

        // A thrown exception from either await leaves location null, so the run ends in retry.
        try {
            // Fall back to the last known location when no current fix is available
            location =
                fusedLocationClient.getCurrentLocation(
                    currentLocationRequest,
                    cancellationTokenSource.token,
                ).await() ?: fusedLocationClient.getLastLocation(lastLocationRequest).await()
        } catch (ex: Throwable) {
            AppLogger.logger.error(ex, "Failed to get location, ${ex.message}")
            // The cause is wrapped in a RuntimeException with a fixed message before it is
            // recorded.
            AnalyticsProvider.tracker.recordError(RuntimeException("Failed to get location", ex))
        }

        // Only a found location counts as success; a null result asks WorkManager to run the work
        // again later.
        return location?.let {
            LocationStore.save(it)
            Result.success()
        } ?: run {
            AppLogger.logger.warn("Location not available")
            Result.retry()
        }
    }
}
