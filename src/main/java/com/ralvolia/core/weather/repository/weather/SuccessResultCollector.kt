package com.ralvolia.core.weather.repository.weather

import com.ralvolia.core.result.Success
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector used by getCurrentWeatherDataWithoutSave.
 * It wraps each emitted value into [Success].
 *
 * @property collector original collector
 */
class SuccessResultCollector(private val collector: FlowCollector<Any>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null values are wrapped too, so a Success may hold null; each emission yields exactly
        // one Success.
        collector.emit(Success(value))
    }
}
