package com.ralvolia.core.weather.repository.weather

import com.ralvolia.core.location.datasource.LocationDataSource
import com.ralvolia.core.weather.data.model.WeatherLocation
import com.ralvolia.core.weather.database.dao.WeatherDataDao_Impl
import com.ralvolia.core.weather.database.model.location.WeatherLocationActive
import com.ralvolia.core.database.weather.model.onecall.WeatherAlertsEntity
import mapper.toSavedLocationEntity
import mapper.toSavedWeatherLocationEntity
import timber.log.Timber

class WeatherRepositoryImpl(
    private val locationDataSource: LocationDataSource,
    private val weatherDataDao: WeatherDataDao_Impl,
) {
    suspend fun saveWeatherLocation(
        location: WeatherLocation,
        setToMostRecentLocation: Boolean
    ): Boolean {
        // Only a location set as most recent gets the current time; others are saved with time 0.
        val lastUpdatedTime = if (setToMostRecentLocation) System.currentTimeMillis() else 0L
        weatherDataDao.saveLocation(location.toSavedWeatherLocationEntity(lastUpdatedTime))
        // Always true: a DAO failure propagates as an exception instead.
        return true
    }

    suspend fun setSelectedLocation(locationId: String) {
        weatherDataDao.setSelectedLocation(locationId)
        Timber.d("REPO_TRACE: setSelectedLocation($locationId)")
    }

    suspend fun updateLocationOrder(locationIds: List<String>) {
        weatherDataDao.updateLocationOrder(locationIds)
        Timber.d("REPO_TRACE: updateLocationOrder - updated ${locationIds.size} locations")
    }

    suspend fun setActiveLocation(location: WeatherLocation): Int =
        weatherDataDao.setActiveLocation(WeatherLocationActive(location.id, System.currentTimeMillis()))

    suspend fun markAlertsAsSeen(alerts: List<WeatherAlertsEntity>) {
        // One DAO call per alert, in list order; an empty list does nothing.
        alerts.forEach { weatherDataDao.alertSeen(it.id, it.locationId) }
    }

    /**
     * Returns true also when no last known location exists, and nothing is saved then. Any thrown
     * error is logged and gives false.
     */
    suspend fun updateCurrentLocation(): Boolean {
        var success = false
        try {
            val data = locationDataSource.getLastKnownLocation()
            data?.let {
                val savedLocationEntity = data.toSavedLocationEntity(System.currentTimeMillis())
                weatherDataDao.saveLocation(savedLocationEntity)
            }
            success = true
        } catch (e: Throwable) {
            Timber.e(e, "ERROR fetching and/or saving result")
        }
        return success
    }
}
