package com.ralvolia.core.weather.repository.weather

import com.ralvolia.core.result.Success
import com.ralvolia.core.weather.data.model.AirPollution
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector helper for [WeatherRepositoryImpl.getAirPollutionData].
 * Wraps each value in a [Success].
 */
class AirPollutionSuccessCollector(
    val downstream: FlowCollector<Any?>,
) : FlowCollector<AirPollution?> {
    /**
     * A null value is still wrapped, so downstream receives Success(null) rather than no emission.
     */
    override suspend fun emit(value: AirPollution?) {
        downstream.emit(Success(value))
    }
}
