package com.ralvolia.core.weather.repository.weather

import com.ralvolia.core.result.Failure
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector helper for [WeatherRepositoryImpl.getAirPollutionData].
 * Emits a [Failure] with the given error for every received value.
 */
class AirPollutionErrorCollector(
    val downstream: FlowCollector<Any?>,
    val error: Throwable,
) : FlowCollector<Any?> {
    /**
     * The received value is ignored; every emission becomes the same Failure carrying the stored
     * error.
     */
    override suspend fun emit(value: Any?) {
        downstream.emit(Failure(error))
    }
}
