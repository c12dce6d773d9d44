package com.ralvolia.core.weather.repository.weather

import com.ralvolia.core.result.Success
import com.ralvolia.core.weather.data.model.WeatherLocation
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector helper for [WeatherRepositoryImpl.getAllLocations].
 * Wraps each value in a [Success].
 */
class AllLocationsRetrySuccessCollector(
    val downstream: FlowCollector<Any?>,
) : FlowCollector<List<WeatherLocation>> {
    /**
     * Wraps the same way as AllLocationsSuccessCollector; an empty list also passes through as
     * Success.
     */
    override suspend fun emit(value: List<WeatherLocation>) {
        downstream.emit(Success(value))
    }
}
