package com.ralvolia.core.weather.repository.weather

import com.ralvolia.core.result.Failure
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector used by getCurrentWeatherDataWithoutSave for the error case.
 * It ignores the emitted value and emits the error wrapped into [Failure].
 *
 * @property collector original collector
 * @property error extracted error
 */
class ErrorResultCollector(
    private val collector: FlowCollector<Any>,
    private val error: Throwable
    ) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Every upstream value, null included, is discarded, and each emission sends a Failure
        // holding the same stored error.
        collector.emit(Failure(error))
    }
}
