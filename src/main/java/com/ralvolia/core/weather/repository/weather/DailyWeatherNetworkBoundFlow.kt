/*
 * Builds a flow of daily weather for one location: it emits Loading, then asks shouldFetchData
 * whether newLocation needs a network refresh. If so, it fetches a OneCall for fetchLocation's
 * coordinates and saves it under oldLocation's id. Afterwards it streams the stored daily weather
 * for locationNorm's id, passed through data(), or through error(throwable) when the fetch or save
 * throws.
 */
package com.ralvolia.core.weather.repository.weather

import com.ralvolia.api.weather.model.OneCall
import com.ralvolia.core.result.Loading
import com.ralvolia.core.weather.data.model.WeatherLocation
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.emitAll
import timber.log.Timber

internal fun WeatherRepositoryImpl.dailyWeatherNetworkBoundFlow(
    locationNorm: WeatherLocation,
    newLocation: WeatherLocation,
    oldLocation: WeatherLocation,
    fetchLocation: WeatherLocation
) = flow {
    emit(Loading)

    val dbValue = weatherDataDao
        .observeDailyWeather(locationNorm.id)
        .asFlow()
        .first()

    val shouldFetch = shouldFetchData(newLocation.id)

    if (shouldFetch) {
        emit(Loading)
        try {
            val response: OneCall = weatherDataSource.fetchOneCall(
                LatLng(fetchLocation.lat, fetchLocation.lon)
            )
            // The save completes before any database stream below is emitted, so observation
            // starts only after this write.
            saveOnecallNetworkResult(response, oldLocation.id)
        } catch (throwable: Throwable) {
            Timber.e(throwable, "ERROR fetching and/or saving result")
            Timber.e(throwable, "onFetchFailed")
            emitAll(
                weatherDataDao
                    .observeDailyWeather(locationNorm.id)
                    .asFlow()
                    .error(throwable)
            )
            // Leaves the flow builder so the data() stream after the try block is not also emitted
            // on failure.
            return@flow
        }

        // Re-establish the on-disk subscription
        emitAll(
            weatherDataDao
                .observeDailyWeather(locationNorm.id)
                .asFlow()
                .data()
        )
    } else {
        emitAll(
            weatherDataDao
                .observeDailyWeather(locationNorm.id)
                .asFlow()
                .data()
        )
    }
}
