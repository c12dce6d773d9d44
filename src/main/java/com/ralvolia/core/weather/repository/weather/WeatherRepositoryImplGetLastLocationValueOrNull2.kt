/*
 * Returns the first stored location, or else the device's last known location stamped with the
 * current time, or null if neither exists.
 */
package com.ralvolia.core.weather.repository.weather

import com.ralvolia.core.weather.data.model.WeatherLocation
import com.ralvolia.core.weather.database.model.location.WeatherLocationEntity
import kotlinx.coroutines.flow.first
import weather.mapper.toSavedLocationEntity
import weather.mapper.toWeatherLocation

internal suspend fun WeatherRepositoryImpl.getLastLocationValueOrNull(): WeatherLocation? {
    // Reads only one snapshot of the stored list; an empty list leads to the device fallback.
    val savedLocationEntity = (weatherDataDao.observeLocationIds().first() as List<WeatherLocationEntity>).firstOrNull()
    val rawLocation = savedLocationEntity ?: locationDataSource.getLastKnownLocation()?.toSavedLocationEntity(System.currentTimeMillis())
    return rawLocation?.toWeatherLocation()
}
