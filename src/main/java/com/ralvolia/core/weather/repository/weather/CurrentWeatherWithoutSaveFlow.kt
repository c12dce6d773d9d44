/*
 * Builds a current weather flow in which a needed refresh is fetched with the given exclude
 * options and delivered directly, never stored. It emits Loading and checks shouldFetchData for
 * fetchLocation's id. It then either runs the fetch flow or follows the DAO's rows for location's
 * id as Success.
 */
package com.ralvolia.core.weather.repository.weather

import com.ralvolia.core.result.Error
import com.ralvolia.core.result.Resource
import com.ralvolia.core.result.Success
import com.ralvolia.core.weather.database.model.onecall.CurrentWeatherEntity
import com.ralvolia.api.weather.model.OneCall
import com.ralvolia.core.weather.data.model.WeatherLocation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import weather.mapper.toCurrent
import timber.log.Timber

private fun WeatherRepositoryImpl.currentWeatherWithoutSaveFlow(
    location: WeatherLocation,
    fetchLocation: WeatherLocation,
    errorLocation: WeatherLocation,
    entityLocation: WeatherLocation,
    requestLocation: WeatherLocation,
    excludeAlerts: Boolean,
    excludeMinutely: Boolean,
    excludeHourly: Boolean,
    excludeDaily: Boolean,
): Flow<Resource<OneCall.Current?>> {
    return flow {
        emit(Resource.Loading)

        weatherDataDao.observeCurrentWeather(location.id).map { (it as CurrentWeatherEntity?)?.toCurrent() }.first()

        val flow = when (shouldFetchData(id = fetchLocation.id)) {
            true -> {
                try {
                    // The returned flow is cold: the network call runs when emitAll collects it
                    // below. Because this collector is passed in, its Success reaches this flow's
                    // downstream. That path ends after one value and does not follow the database.
                    currentWeatherWithoutSaveFetch(
                        collector = this,
                        entityLocation = entityLocation,
                        requestLocation = requestLocation,
                        excludeAlerts = excludeAlerts,
                        excludeMinutely = excludeMinutely,
                        excludeHourly = excludeHourly,
                        excludeDaily = excludeDaily
                    )
                } catch (throwable: Throwable) {
                    Timber.e(throwable, "ERROR fetching and/or saving result")
                    Timber.e(
                        throwable,
                        "Failed to fetch current weather (no save) for location: ${errorLocation.name}"
                    )
                    // After an error, each DAO emission for location's id is turned into an Error
                    // carrying the same throwable.
                    weatherDataDao.observeCurrentWeather(location.id)
                        .map { (it as CurrentWeatherEntity?)?.toCurrent() }
                        .map { Error<OneCall.Current?>(throwable) }
                }
            }

            // The data is fresh enough, so database rows are passed on as Success, with null where
            // no row exists.
            false -> weatherDataDao.observeCurrentWeather(location.id)
                .map { (it as CurrentWeatherEntity?)?.toCurrent() }
                .map { Success(it) }
        }
        emitAll(flow)
    }
}
