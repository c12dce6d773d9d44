package com.ralvolia.core.weather.repository.weather

import com.ralvolia.core.result.Failure
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector used by getDailyWeatherData for the error case.
 * It ignores the emitted value and emits the error wrapped into [Failure].
 *
 * @property collector original collector from repository flow
 * @property error extracted error
 */
class DailyErrorResultCollector(
    private val collector: FlowCollector<Any>,
    private val error: Throwable
    ) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The incoming value, even null, is thrown away; every emission repeats a Failure carrying
        // the same stored error.
        collector.emit(Failure(error))
    }
}
