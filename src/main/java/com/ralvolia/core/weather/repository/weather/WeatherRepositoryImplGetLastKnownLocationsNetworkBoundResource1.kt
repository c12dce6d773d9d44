/*
 * Builds a cache-first flow of saved location summaries, each mapped to a WeatherLocation. The
 * caller's shouldFetch flag chooses the path: without it, the cache streams as Success; with it,
 * the device location is read and stored as the current GPS entry before the cache streams. If any
 * of that throws, the cached list streams wrapped in Error.
 */
package com.ralvolia.core.weather.repository.weather

import weather.mapper.toLocationEntity
import weather.mapper.toWeatherLocation
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal fun WeatherRepositoryImpl.lastKnownLocationsFlow(
    shouldFetch: Boolean
): kotlinx.coroutines.flow.Flow<com.ralvolia.core.result.Resource<*>> {
    // Each call builds a new flow, so every path starts its own fresh subscription to the DAO.
    fun observeDbData() = weatherDataDao.observeLocationSummaries().map { entities ->
        (entities as List<com.ralvolia.core.weather.database.model.location.WeatherLocationEntity>).map { it.toWeatherLocation() }
    }

    return kotlinx.coroutines.flow.flow {
        emit(com.ralvolia.core.result.Loading)
        // Wait for the cached data before deciding whether to fetch
        observeDbData().first()
        if (!shouldFetch) {
            emitAll(
                observeDbData().map {
                    com.ralvolia.core.result.Success(it)
                }
            )
        } else {
            emit(com.ralvolia.core.result.Loading)
            val dbFlow = try {
                timber.log.Timber.d("REPO_TRACE: getLastKnownLocations() calling locationDataSource.getLocation()")
                val gpsLocation = locationDataSource.getLocation()
                // A null location skips the save, and the stored list still streams as Success.
                if (gpsLocation != null) {
                    // The current GPS location is stored under a fixed id
                    val currentLocationEntity = gpsLocation.toLocationEntity(
                        System.currentTimeMillis(),
                        com.ralvolia.core.weather.database.model.location.LocationSource.GPS_CURRENT,
                        false
                    ).copy(id = "GPS_CURRENT_LOCATION")
                    // The save completes before the list is observed, so the first Success already
                    // includes the current location.
                    weatherDataDao.saveLocation(currentLocationEntity)
                }
                observeDbData().map {
                    com.ralvolia.core.result.Success(it)
                }
            } catch (t: Throwable) {
                timber.log.Timber.e(
                    t,
                    "ERROR fetching and/or saving result"
                )
                // Errors from the location lookup or the save end here, and the cached list is
                // still delivered, paired with the throwable.
                observeDbData().map {
                    com.ralvolia.core.result.Error(t, it)
                }
            }
            emitAll(dbFlow)
        }
    }
}
