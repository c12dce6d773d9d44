/*
 * Maps each emitted list of stored location entities to WeatherLocation models and sends the
 * mapped list downstream, one emission per input list.
 */
package com.ralvolia.core.weather.repository.weather

import com.ralvolia.core.weather.data.model.WeatherLocation
import com.ralvolia.core.weather.database.model.location.WeatherLocationEntity
import kotlinx.coroutines.flow.FlowCollector
import weather.mapper.toWeatherLocation

/**
 * FlowCollector helper for [WeatherRepositoryImpl.getAllLocations].
 * Maps every stored location to a [WeatherLocation].
 */
class AllLocationsMapCollector(
    val downstream: FlowCollector<List<WeatherLocation>>,
) : FlowCollector<List<WeatherLocationEntity>> {
    override suspend fun emit(value: List<WeatherLocationEntity>) {
        // Order and size are kept, so an empty list is passed on as an empty list.
        downstream.emit(value.map { it.toWeatherLocation() })
    }
}
