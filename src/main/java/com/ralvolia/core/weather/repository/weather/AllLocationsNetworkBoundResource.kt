/*
 * Serves the saved locations as a flow, refreshing them from the device's last known location when
 * they are stale. It emits Loading and checks the update time of the first saved entry. If that
 * time is missing or too old, it saves the last known location with the current time. It then
 * keeps emitting the observed list, as Success, or as Error when reading or saving threw.
 */
package com.ralvolia.core.weather.repository.weather

import com.ralvolia.core.result.Error
import com.ralvolia.core.result.Loading
import com.ralvolia.core.result.Resource
import com.ralvolia.core.result.Success
import com.ralvolia.core.weather.data.model.WeatherLocation
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import weather.mapper.toSavedLocationEntity
import weather.mapper.toWeatherLocation
import com.ralvolia.core.weather.database.model.location.WeatherLocationEntity
import timber.log.Timber

private const val CACHE_TIMEOUT_MINUTES = 20L

internal fun WeatherRepositoryImpl.allLocationsNetworkBoundResource(): Flow<Resource<List<WeatherLocation>>> = flow {
    // Each call opens a fresh observation of the saved locations.
    fun query() = weatherDataDao.observeLocationOrder()
        .map { (it as List<WeatherLocationEntity>).map { entity -> entity.toWeatherLocation() } }

    emit(Loading)

    // An empty list gives null and forces a refresh; only the first entry's time is checked.
    val lastUpdated = query().first()?.firstOrNull()?.lastUpdated
    // Cached data younger than the timeout is served without fetching.
    val resultFlow = if (
        lastUpdated == null ||
        System.currentTimeMillis() - lastUpdated >= TimeUnit.MINUTES.toMillis(CACHE_TIMEOUT_MINUTES)
    ) {
        emit(Loading)

        try {
            val lastLocation = locationDataSource.getLastKnownLocation()
            // With no known location nothing is saved, and the stored list is still reported as
            // Success.
            if (lastLocation != null) {
                weatherDataDao.saveLocation(
                    lastLocation.toSavedLocationEntity(System.currentTimeMillis())
                )
            }
            query().map { Success(it) }
        } catch (e: Throwable) {
            Timber.e(e, "ERROR fetching and/or saving result")
            // The Error keeps the stored list, so earlier locations stay visible.
            query().map { Error(e, it) }
        }
    } else {
        query().map { Success(it) }
    }

    emitAll(resultFlow)
}
