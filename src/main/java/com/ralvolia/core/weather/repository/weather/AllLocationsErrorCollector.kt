package com.ralvolia.core.weather.repository.weather

import com.ralvolia.core.result.Failure
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector helper for [WeatherRepositoryImpl.getAllLocations].
 * Emits a [Failure] with the given error for every received value.
 */
class AllLocationsErrorCollector(
    val downstream: FlowCollector<Any?>,
    val error: Throwable,
) : FlowCollector<Any?> {
    /**
     * Ignores the received value; each emission becomes a Failure with the same stored error.
     */
    override suspend fun emit(value: Any?) {
        downstream.emit(Failure(error))
    }
}
