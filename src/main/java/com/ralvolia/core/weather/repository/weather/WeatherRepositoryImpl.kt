/*
 * Stores saved locations and their weather in the local database through the DAO. The location
 * methods each write one kind of change: a saved location, the selected one, the order, the active
 * one, or the device's last known position. saveOnecallNetworkResult replaces a location's
 * current, daily, hourly and alert data from one network response, then stamps that location with
 * the current time. shouldFetchData reads the location row's lastFetch time to decide whether
 * another network fetch is due.
 */
package com.ralvolia.core.weather.repository.weather

import com.ralvolia.core.location.datasource.LocationDataSource
import com.ralvolia.core.weather.data.model.WeatherLocation
import com.ralvolia.core.weather.database.dao.WeatherDataDao_Impl
import com.ralvolia.core.database.weather.model.location.WeatherLocationActive
import com.ralvolia.core.database.weather.model.onecall.WeatherAlertsEntity
import weather.mapper.toSavedLocationEntity
import weather.mapper.toSavedWeatherLocationEntity
import timber.log.Timber
import com.ralvolia.api.weather.model.OneCall
import com.ralvolia.core.weather.database.model.location.WeatherLocationPartial
import com.ralvolia.core.weather.database.model.onecall.DailyWeatherEntity
import com.ralvolia.core.database.weather.model.onecall.FeelsLike
import com.ralvolia.core.database.weather.model.onecall.HourlyWeatherEntity
import com.ralvolia.core.database.weather.model.onecall.Rain
import com.ralvolia.core.database.weather.model.onecall.Snow
import com.ralvolia.core.database.weather.model.onecall.Temp
import com.ralvolia.core.weather.datasource.WeatherDataSource
import kotlinx.coroutines.flow.firstOrNull
import weather.mapper.toCurrentWeatherEntity
import weather.mapper.toWeatherStates
import java.util.concurrent.TimeUnit

class WeatherRepositoryImpl(
    internal val locationDataSource: LocationDataSource,
    internal val weatherDataSource: WeatherDataSource,
    internal val weatherDataDao: WeatherDataDao_Impl
) : WeatherRepository {
    suspend fun saveWeatherLocation(
        location: WeatherLocation,
        setToMostRecentLocation: Boolean
    ): Boolean {
        // Only a location flagged as most recent gets the current time; every other saved location
        // is stored with a zero timestamp.
        val lastUpdatedTime = if (setToMostRecentLocation) System.currentTimeMillis() else 0L
        weatherDataDao.saveLocation(location.toSavedWeatherLocationEntity(lastUpdatedTime))
        // Always returns true; an exception from the DAO propagates to the caller instead of
        // turning into false.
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

    /**
     * The active entry pairs the location id with the current time, and the DAO's Int result is
     * returned unchanged.
     */
    suspend fun setActiveLocation(location: WeatherLocation): Int =
        weatherDataDao.setActiveLocation(WeatherLocationActive(location.id, System.currentTimeMillis()))

    suspend fun markAlertsAsSeen(alerts: List<WeatherAlertsEntity>) {
        // Makes one DAO call per alert, in list order; an empty list writes nothing.
        alerts.forEach { weatherDataDao.alertSeen(it.id, it.locationId) }
    }

    suspend fun updateCurrentLocation(): Boolean {
        var success = false
        try {
            val data = locationDataSource.getLastKnownLocation()
            // With no last known location nothing is saved, yet success is still set to true
            // below.
            data?.let {
                val savedLocationEntity = data.toSavedLocationEntity(System.currentTimeMillis())
                weatherDataDao.saveLocation(savedLocationEntity)
            }
            success = true
        } catch (e: Throwable) {
            // Any error from the lookup or the save is logged and reported as false instead of
            // being thrown.
            Timber.e(e, "ERROR fetching and/or saving result")
        }
        return success
    }


    /**
     * Save weather response to local database
     *
     * @param onecall weather response, nothing is saved when null
     * @param locationId This weather response relative location
     */
    internal suspend fun saveOnecallNetworkResult(onecall: OneCall?, locationId: String) {
        // With a null response nothing is written, including the location timestamps at the end of
        // this method.
        onecall ?: run {
            Timber.d("Onecall network result was null")
            return
        }

        // Existing current weather is replaced only when the mapper returns an entity; on null the
        // stored row is left as it was.
        onecall.toCurrentWeatherEntity(locationId)?.let { currentWeather ->
            weatherDataDao.deleteAndInsertCurrentWeatherData(locationId, currentWeather)
        }

        // The list index becomes each row's position, so the first daily entry is stored with 0,
        // the next with 1, and so on; a null temp or feelsLike is stored as null.
        weatherDataDao.deleteAndInsertDailyWeatherData(locationId, onecall.daily.mapIndexed { i, daily ->
            DailyWeatherEntity(
                locationId,
                i,
                daily.dt,
                daily.sunrise,
                daily.sunset,
                daily.moonrise,
                daily.moonset,
                daily.moonPhase,
                daily.temp?.run {
                    Temp(day, min, max, night, eve, morn)
                },
                daily.feelsLike?.run {
                    FeelsLike(day, night, eve, morn)
                },
                daily.pressure,
                daily.humidity,
                daily.dewPoint,
                daily.windSpeed,
                daily.windDeg,
                daily.windGust,
                daily.clouds,
                daily.pop,
                daily.rain,
                daily.snow,
                daily.uvi,
                daily.weather.toWeatherStates()
            )
        })

        // Hourly rows are numbered by index in the same way, and a null rain or snow block is
        // stored as null.
        weatherDataDao.deleteAndInsertHourlyWeatherData(locationId, onecall.hourly.mapIndexed { i, hourly ->
            HourlyWeatherEntity(
                locationId,
                i,
                hourly.dt,
                hourly.temp,
                hourly.feelsLike,
                hourly.pressure,
                hourly.humidity,
                hourly.dewPoint,
                hourly.uvi,
                hourly.clouds,
                hourly.visibility,
                hourly.windSpeed,
                hourly.windDeg,
                hourly.windGust,
                hourly.pop,
                hourly.rain?.run {
                    Rain(precipVol1h, precipVol3h)
                },
                hourly.snow?.run {
                    Snow(snowVol1h, snowVol3h)
                },
                hourly.weather.toWeatherStates()
            )
        })

        // An alert missing any required field is dropped entirely, and the non-null assertions
        // below depend on that check; tags are passed through unchecked.
        weatherDataDao.deleteAndInsertWeatherAlerts(onecall.alerts.mapNotNull { alert ->
            if (alert.id.isNullOrEmpty() ||
                alert.start == null ||
                alert.end == null ||
                alert.event.isNullOrEmpty() ||
                alert.sender.isNullOrEmpty() ||
                alert.senderName.isNullOrEmpty() ||
                alert.headline.isNullOrEmpty() ||
                alert.description.isNullOrEmpty() ||
                alert.instruction.isNullOrEmpty() ||
                alert.severity.isNullOrEmpty() ||
                alert.urgency.isNullOrEmpty()
            ) return@mapNotNull null

            WeatherAlertsEntity(
                alert.id!!,
                locationId,
                alert.start!!,
                alert.end!!,
                alert.event!!,
                alert.sender!!,
                alert.senderName!!,
                alert.headline!!,
                alert.description!!,
                alert.instruction!!,
                alert.severity!!,
                alert.urgency!!,
                alert.tags
            )
        })

        // This stamp is written only after all the weather writes, so a failure partway through
        // leaves the old time in place.
        weatherDataDao.updateWeatherLocation(
            WeatherLocationPartial(
                locationId,
                System.currentTimeMillis(),
                System.currentTimeMillis()
            )
        )
    }

    // Fetch again unless the location was fetched less than 10 minutes ago
    internal suspend fun shouldFetchData(id: String): Boolean {
        // Takes only the first value the flow emits; an unknown id gives null, which means the
        // data should be fetched.
        val weatherLocationEntity = weatherDataDao.weatherLocationById(id).firstOrNull()
        // With lastFetch 4 minutes ago, 240000 ms is less than 600000 ms, so the result is false;
        // at 11 minutes the check fails and the result is true.
        return !(weatherLocationEntity != null && System.currentTimeMillis() - weatherLocationEntity.lastFetch < TimeUnit.MINUTES.toMillis(
            10
        ))
    }
}
