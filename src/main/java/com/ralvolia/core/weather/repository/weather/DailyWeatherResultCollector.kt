package com.ralvolia.core.weather.repository.weather

import com.ralvolia.core.result.Success
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector used by getDailyWeatherData.
 * It wraps each emitted value into [Success].
 *
 * @property collector original collector from repository flow
 */
class DailyWeatherResultCollector(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Unlike the other success collectors, the downstream here takes nullable values, but null
        // is still wrapped in Success.
        collector.emit(Success(value))
    }
}
