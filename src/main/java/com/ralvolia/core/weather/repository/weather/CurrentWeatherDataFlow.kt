package com.ralvolia.core.weather.repository.weather

import com.bumptech.glide.d_2
import com.ralvolia.core.result.Resource
import com.ralvolia.api.weather.model.OneCall
import com.ralvolia.core.weather.data.model.WeatherLocation
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import timber.log.Timber

/**
 * Reads, the fetch check, the save and the logs each take their own location; only data saved
 * under location.id reaches the collector.
 */
private fun WeatherRepositoryImpl.currentWeatherDataFlow(
    location: WeatherLocation,
    fetchLocation: WeatherLocation,
    saveLocation: WeatherLocation,
    requestLocation: WeatherLocation,
    errorLocation: WeatherLocation,
): Flow<Resource<OneCall.Current>> {
    return flow {
        emit(Resource.Loading)

        // Suspends until the stored row has been read once; that value is not emitted.
        weatherDataDao.getCurrentWeatherFlow(location.id).map { it?.toCurrentWeather() }.first()

        val flow = when (shouldFetchData(locationId = fetchLocation.id)) {
            true -> {
                emit(Resource.Loading)
                try {
                    // Fetches the one call data for the position, leaving the other options at their defaults
                    val response = d_2.R(
                        weatherDataSource,
                        LatLng(requestLocation.lat, requestLocation.lon)
                    )
                    saveOnecallNetworkResult(response, saveLocation.id)
                    weatherDataDao.getCurrentWeatherFlow(location.id)
                        .map { it?.toCurrentWeather() }
                        .map {
                            Resource.Success<OneCall.Current>(it)
                        }
                } catch (throwable: Throwable) {
                    Timber.e(throwable, "ERROR fetching and/or saving result")
                    Timber.e(
                        throwable,
                        "Failed to fetch current weather for location: ${errorLocation.name}"
                    )
                    // Each later stored value maps to the same Error; the row itself is not passed
                    // on.
                    weatherDataDao.getCurrentWeatherFlow(location.id)
                        .map { it?.toCurrentWeather() }
                        .map { Resource.Error<OneCall.Current>(throwable) }
                }
            }

            false -> weatherDataDao.getCurrentWeatherFlow(location.id)
                .map { it?.toCurrentWeather() }
                .map { Resource.Success<OneCall.Current>(it) }
        }
        // Keeps following the DAO, so every later change of the row is emitted.
        emitAll(flow)
    }
}
