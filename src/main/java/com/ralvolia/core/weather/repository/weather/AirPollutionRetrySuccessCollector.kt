package com.ralvolia.core.weather.repository.weather

import com.ralvolia.core.result.Success
import com.ralvolia.core.weather.data.model.AirPollution
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector helper for [WeatherRepositoryImpl.getAirPollutionData].
 * Wraps each value in a [Success].
 */
class AirPollutionRetrySuccessCollector(
    val downstream: FlowCollector<Any?>,
) : FlowCollector<AirPollution?> {
    /**
     * Same wrapping as the non-retry collector: a null value also becomes Success(null) and is
     * never skipped.
     */
    override suspend fun emit(value: AirPollution?) {
        downstream.emit(Success(value))
    }
}
