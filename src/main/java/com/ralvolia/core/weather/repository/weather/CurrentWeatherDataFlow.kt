/*
 * Builds a flow of the current weather for a location. It emits Loading, then asks shouldFetchData
 * whether fetchLocation's data needs refreshing; if so, it fetches one call data for
 * requestLocation's coordinates and saves it under saveLocation's id. After that, every value
 * comes from the DAO's current weather rows for location's id, wrapped in Success, or replaced by
 * Error after a failed refresh.
 */
package com.ralvolia.core.weather.repository.weather

import com.ralvolia.core.result.Error
import com.ralvolia.core.result.Resource
import com.ralvolia.core.result.Success
import com.ralvolia.core.weather.database.model.onecall.CurrentWeatherEntity
import com.ralvolia.api.weather.model.OneCall
import com.ralvolia.core.weather.data.model.WeatherLocation
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import weather.mapper.toCurrent
import timber.log.Timber

private fun WeatherRepositoryImpl.currentWeatherDataFlow(
    location: WeatherLocation,
    fetchLocation: WeatherLocation,
    saveLocation: WeatherLocation,
    requestLocation: WeatherLocation,
    errorLocation: WeatherLocation,
): Flow<Resource<OneCall.Current?>> {
    return flow {
        emit(Resource.Loading)

        weatherDataDao.observeCurrentWeather(location.id).map { (it as CurrentWeatherEntity?)?.toCurrent() }.first()

        val flow = when (shouldFetchData(id = fetchLocation.id)) {
            true -> {
                emit(Resource.Loading)
                try {
                    // Fetches the one call data for the position, leaving the other options at their defaults
                    val response = weatherDataSource.fetchOneCall(
                        LatLng(requestLocation.lat, requestLocation.lon)
                    )
                    // The save finishes before the DAO flow below is built, so rows read from the
                    // database afterwards include the saved response.
                    saveOnecallNetworkResult(response, saveLocation.id)
                    weatherDataDao.observeCurrentWeather(location.id)
                        .map { (it as CurrentWeatherEntity?)?.toCurrent() }
                        .map {
                            Success(it)
                        }
                } catch (throwable: Throwable) {
                    // Only failures of the fetch or the save land here. The DAO flows are cold and
                    // are collected later by emitAll, which runs outside this try.
                    Timber.e(throwable, "ERROR fetching and/or saving result")
                    Timber.e(
                        throwable,
                        "Failed to fetch current weather for location: ${errorLocation.name}"
                    )
                    // Each DAO emission becomes an Error carrying the same throwable, so the
                    // stored value is dropped rather than shown next to the error.
                    weatherDataDao.observeCurrentWeather(location.id)
                        .map { (it as CurrentWeatherEntity?)?.toCurrent() }
                        .map { Error<OneCall.Current?>(throwable) }
                }
            }

            // No refresh is needed, so stored rows pass through as Success, with null where no row
            // exists for the id.
            false -> weatherDataDao.observeCurrentWeather(location.id)
                .map { (it as CurrentWeatherEntity?)?.toCurrent() }
                .map { Success(it) }
        }
        emitAll(flow)
    }
}
