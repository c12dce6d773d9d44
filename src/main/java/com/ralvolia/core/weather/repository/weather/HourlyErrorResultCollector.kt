package com.ralvolia.core.weather.repository.weather

import com.ralvolia.core.result.Failure
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector used by getHourlyWeatherData for the error case.
 * It ignores the emitted value and emits the error wrapped into [Failure].
 *
 * @property collector original collector from repository flow
 * @property error extracted error
 */
class HourlyErrorResultCollector(
    private val collector: FlowCollector<Any>,
    private val error: Throwable
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The incoming value, null included, is ignored, and each emission sends a Failure with
        // the same stored error.
        collector.emit(Failure(error))
    }
}
