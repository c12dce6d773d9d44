package com.ralvolia.core.weather.repository.weather

import com.ralvolia.core.result.Success
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector used by getDailyWeatherData.
 * It wraps each emitted value into [Success].
 *
 * @property collector original collector from repository flow
 */
class DailySuccessResultCollector(
    private val collector: FlowCollector<Any>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null values are wrapped as well, so collectors may receive a Success holding null.
        collector.emit(Success(value))
    }
}
