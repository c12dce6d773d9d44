package com.ralvolia.core.weather.repository.weather

import com.ralvolia.core.result.Success
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector used by getHourlyWeatherData.
 * It wraps each emitted value into [Success].
 *
 * @property collector original collector from repository flow
 */
class HourlySuccessResultCollector(
    private val collector: FlowCollector<Any>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null values are wrapped too, so a Success here may hold null.
        collector.emit(Success(value))
    }
}
