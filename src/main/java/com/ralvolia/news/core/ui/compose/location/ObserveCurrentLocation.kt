/*
 * Reads the last known location once on the IO dispatcher and wraps it in VelreNo, then collects
 * locationFlow with a LocationCollector seeded with that value.
 */
package com.ralvolia.news.core.ui.compose.location

import androidx.compose.material.ripple.LocationCollector
import com.ralvolia.core.location.datasource.LocationDataSourceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

private suspend fun ManageLocationsViewModel.observeCurrentLocation() {
    // Failures other than cancellation leave the current location unset
    val currentLocation = runCatching {
        // The cast to LocationDataSourceImpl sits inside runCatching, so a mismatched source also
        // ends as null, and a null reading is never wrapped.
        withContext(Dispatchers.IO) {
            (liveCurrentLocation2 as LocationDataSourceImpl).getLastKnownLocation()?.let { location ->
                velreno.VelreNo(location)
            }
        }
    }.onFailure { throwable ->
        if (throwable is CancellationException) throw throwable
    }.getOrNull()
    // Shared flow collection never completes
    locationFlow.collect(LocationCollector(5, this, currentLocation))
}
