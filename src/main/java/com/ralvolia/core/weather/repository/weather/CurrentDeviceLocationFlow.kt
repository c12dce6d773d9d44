/*
 * Emits the device's stored location as a stream of Resource values, and refreshes it from the
 * location source first when it is stale. It starts with Loading and reads the stored row once to
 * judge its age. It then hands off to a live DAO observation, wrapped as Success, or, after a
 * failed refresh, as Error carrying the stored value.
 */
package com.ralvolia.core.weather.repository.weather

import com.ralvolia.core.result.Error
import com.ralvolia.core.result.Loading
import com.ralvolia.core.result.Resource
import com.ralvolia.core.result.Success
import com.ralvolia.core.weather.data.model.WeatherLocation
import com.ralvolia.core.weather.database.model.location.LocationSource
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import weather.mapper.toLocationEntity
import weather.mapper.toWeatherLocation
import com.ralvolia.core.weather.database.model.location.WeatherLocationEntity
import timber.log.Timber

/**
 * [getCurrentDeviceLocation]. The stored location is used as is while it is younger than 20 minutes;
 * otherwise a fresh GPS/IP location is fetched and saved before the stored one is emitted.
 */
internal fun WeatherRepositoryImpl.currentDeviceLocationFlow(): Flow<Resource<WeatherLocation?>> = flow {
    emit(Loading)

    // Kept as a lambda so each use below starts its own DAO observation.
    val query = { weatherDataDao.observeLocations().map { (it as WeatherLocationEntity?)?.toWeatherLocation() } }
    val existing = query().first()
    val lastUpdated = existing?.lastUpdated
    val result = if (lastUpdated != null &&
        System.currentTimeMillis() - lastUpdated < TimeUnit.MINUTES.toMillis(20L)
    ) {
        query().map { Success(it) }
    } else {
        emit(Loading)
        try {
            Timber.d("REPO_TRACE: getCurrentDeviceLocation() fetching fresh GPS/IP location")
            // When no location comes back, nothing is saved and the stored row is emitted
            // unchanged.
            locationDataSource.getLocation()?.let { loc ->
                weatherDataDao.clearGpsDeviceLocationRows()
                val now = System.currentTimeMillis()
                // The new row becomes active only when no location is active yet, so an existing
                // choice is kept.
                val isActive = weatherDataDao.getActiveLocation() == null
                val entity = loc.toLocationEntity(now, LocationSource.GPS_CURRENT, isActive)
                    .copy("GPS_CURRENT_LOCATION")
                weatherDataDao.saveLocation(entity)
                Timber.d("REPO_TRACE: Saved GPS_CURRENT location: ${entity.name}, isActive=$isActive")
            }
            query().map { Success(it) }
        } catch (e: Throwable) {
            Timber.e(e, "ERROR fetching and/or saving result")
            // Failures still emit the stored location alongside the error.
            query().map { Error(e, it) }
        }
    }
    emitAll(result)
}
