package com.ralvolia.core.weather.repository.weather

import com.ralvolia.core.result.Success
import com.ralvolia.core.weather.data.model.WeatherLocation
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector helper for [WeatherRepositoryImpl.getAllLocations].
 * Wraps each value in a [Success].
 */
class AllLocationsSuccessCollector(
    val downstream: FlowCollector<Any?>,
) : FlowCollector<List<WeatherLocation>> {
    /**
     * An empty list is still wrapped and emitted as Success, not treated as missing data.
     */
    override suspend fun emit(value: List<WeatherLocation>) {
        downstream.emit(Success(value))
    }
}
