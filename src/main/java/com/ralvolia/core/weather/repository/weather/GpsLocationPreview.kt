/*
 * Maps the location source's current fix into a WeatherLocation with its id, place names and
 * coordinates, returning null when getLocation yields none.
 */
package com.ralvolia.core.weather.repository.weather

import com.ralvolia.core.weather.data.model.WeatherLocation

internal suspend fun WeatherRepositoryImpl.gpsLocationPreview(): WeatherLocation? {
    return locationDataSource.getLocation()?.let { data ->
        WeatherLocation(
            data.id,
            data.locality,
            data.adminArea,
            data.countryCode,
            data.lat,
            data.lon
        )
    }
}
