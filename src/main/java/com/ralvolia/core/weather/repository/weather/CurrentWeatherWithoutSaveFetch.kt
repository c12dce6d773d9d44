/*
 * Fetches one call data for a location without writing it to the database, and hands the converted
 * current weather to a collector passed in by the caller.
 */
package com.ralvolia.core.weather.repository.weather

import com.ralvolia.core.result.Resource
import com.ralvolia.core.result.Success
import com.ralvolia.api.weather.model.OneCall
import com.ralvolia.core.weather.data.model.WeatherLocation
import com.ralvolia.core.weather.datasource.WeatherRemoteDataSource
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import weather.mapper.toCurrent
import weather.mapper.toCurrentWeatherEntity

// The result is emitted straight to the collector of the enclosing flow
internal fun WeatherRepositoryImpl.currentWeatherWithoutSaveFetch(
    collector: FlowCollector<Resource<OneCall.Current?>>,
    entityLocation: WeatherLocation,
    requestLocation: WeatherLocation,
    excludeAlerts: Boolean,
    excludeMinutely: Boolean,
    excludeHourly: Boolean,
    excludeDaily: Boolean,
): Flow<Resource<OneCall.Current?>> {
    return flow {
        // The cast throws ClassCastException if the data source is another type. A null response,
        // or a null anywhere in the conversion chain, yields Success(null).
        val result = (weatherDataSource as WeatherRemoteDataSource).getOneCall(
            position = LatLng(requestLocation.lat, requestLocation.lon),
            excludeAlerts = excludeAlerts,
            excludeMinutely = excludeMinutely,
            excludeHourly = excludeHourly,
            excludeDaily = excludeDaily
        )?.toCurrentWeatherEntity(entityLocation.id)?.toCurrent()
        // The value goes to collector, not to this flow's own downstream. Collecting the returned
        // flow therefore runs the fetch and completes without emitting anything itself.
        collector.emit(Success(result))
    }
}
