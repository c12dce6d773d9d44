/*
 * Builds a cache-first flow of hourly weather. It emits Loading, waits for one cached reading,
 * then either streams the cache as Success or fetches a one-call result, saves it and streams the
 * cache again. Each location parameter has its own role: observing, the freshness check, saving
 * and the fetch coordinates.
 */
package com.ralvolia.core.weather.repository.weather

import com.ralvolia.api.weather.model.OneCall
import com.ralvolia.core.weather.data.model.WeatherLocation
import kotlinx.coroutines.flow.transform
import com.ralvolia.core.database.weather.model.onecall.HourlyWeatherEntity
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal fun WeatherRepositoryImpl.hourlyWeatherFlow(
    location: WeatherLocation,
    cacheLocation: WeatherLocation,
    saveLocation: WeatherLocation,
    fetchLocation: WeatherLocation
): kotlinx.coroutines.flow.Flow<com.ralvolia.core.result.Resource<*>> {
    // A local function, so each call builds a fresh flow; each emission is cast to a list of
    // hourly entities and handed with this collector to HourlyWeatherMapCollector, which decides
    // what goes downstream.
    fun observeDbData() = weatherDataDao.observeHourlyWeather(location.id).transform { entities ->
        HourlyWeatherMapCollector(this).emit(entities as List<HourlyWeatherEntity>)
    }

    return kotlinx.coroutines.flow.flow {
        emit(com.ralvolia.core.result.Loading)
        // Wait for the cached data before deciding whether to fetch
        observeDbData().first()
        // Freshness is checked against cacheLocation's id, which may differ from the id being
        // observed.
        if (!shouldFetchData(cacheLocation.id)) {
            emitAll(
                observeDbData().map {
                    com.ralvolia.core.result.Success(it)
                }
            )
        } else {
            emit(com.ralvolia.core.result.Loading)
            val dbFlow = try {
                val result: OneCall = weatherDataSource.fetchOneCall(
                    LatLng(fetchLocation.lat, fetchLocation.lon)
                )
                // Saving finishes before the cache is observed again, so the first Success already
                // holds the saved rows.
                saveOnecallNetworkResult(result, saveLocation.id)
                observeDbData().map {
                    com.ralvolia.core.result.Success(it)
                }
            } catch (t: Throwable) {
                timber.log.Timber.e(t, "ERROR fetching and/or saving result")
                timber.log.Timber.e(t, "onFetchFailed")
                // A failure in the fetch or the save still streams the cached rows, wrapped in
                // Error with the throwable.
                observeDbData().map {
                    com.ralvolia.core.result.Error(t, it)
                }
            }
            emitAll(dbFlow)
        }
    }
}
