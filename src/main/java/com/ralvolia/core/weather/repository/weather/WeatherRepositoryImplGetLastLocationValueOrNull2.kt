package com.ralvolia.core.weather.repository.weather

import com.ralvolia.core.weather.data.model.WeatherLocation
import weather.mapper.toSavedLocationEntity
import weather.mapper.toWeatherLocation

internal suspend fun WeatherRepositoryImpl.getLastLocationValueOrNull(): WeatherLocation? {
    val savedLocationEntity = weatherDataDao.getLastLocation()
    // A stored last location wins; the data source is asked only when none is saved, stamped with
    // the current time.
    val rawLocation = savedLocationEntity ?: locationDataSource.getLastKnownLocation()?.toSavedLocationEntity(System.currentTimeMillis())
    return rawLocation?.toWeatherLocation()
}
