/*
 * Serves the stored air pollution for one location as a flow, refreshing it from the network when
 * it is stale. It emits Loading, reads one snapshot to check the fetch time, and, if needed,
 * fetches by the fetching location's coordinates and replaces the rows under the storing
 * location's id. It then keeps emitting the value observed under the collecting location's id, as
 * Success, or as Error when the fetch or save threw.
 */
package com.ralvolia.core.weather.repository.weather

import com.ralvolia.core.result.Error
import com.ralvolia.core.result.Loading
import com.ralvolia.core.result.Resource
import com.ralvolia.core.result.Success
import com.ralvolia.core.weather.data.model.AirPollution
import com.ralvolia.core.weather.data.model.WeatherLocation
import com.google.android.gms.maps.model.LatLng
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import weather.mapper.toAirPollutionEntities
import timber.log.Timber

/**
 * 30 minutes becomes 1,800,000 ms in the age check below.
 */
private const val CACHE_TIMEOUT_MINUTES = 30L

internal fun WeatherRepositoryImpl.airPollutionNetworkBoundResource(
    collectingLocation: WeatherLocation,
    storingLocation: WeatherLocation,
    fetchingLocation: WeatherLocation
): Flow<Resource<AirPollution?>> = flow {
    // Each call opens a fresh observation of the stored air pollution.
    fun query() = weatherDataDao.observeAirPollution(collectingLocation.id)
        .map { it.toAirPollution() }

    emit(Loading)

    // Only the first emission is read; a missing value or fetch time forces a fetch.
    val lastAirPollution = query().first()?.lastFetch
    // Cached data younger than the timeout is served without fetching.
    val resultFlow = if (
        lastAirPollution == null ||
        System.currentTimeMillis() - lastAirPollution >= TimeUnit.MINUTES.toMillis(CACHE_TIMEOUT_MINUTES)
    ) {
        emit(Loading)
        try {
            val airPollution = weatherDataSource.getAirPollution(
                LatLng(fetchingLocation.lat, fetchingLocation.lon)
            )
            // A null response leaves the stored rows as they are, and they are still reported as
            // Success.
            if (airPollution != null) {
                weatherDataDao.replaceAirPollution(
                    storingLocation.id,
                    airPollution.toAirPollutionEntities(
                        storingLocation.id,
                        System.currentTimeMillis()
                    )
                )
            }
            // Observing after the write means the first value already reflects the replaced rows.
            query().map { Success(it) }
        } catch (e: Throwable) {
            Timber.e(e, "ERROR fetching and/or saving result")
            Timber.e(e, "onFetchFailed")
            // The Error keeps the stored value so callers can still show the older data.
            query().map { Error(e, it) }
        }
    } else {
        query().map { Success(it) }
    }

    emitAll(resultFlow)
}
