/*
 * Wraps each value emitted to the delegate in Success, so downstream collectors receive result
 * objects.
 */
package com.ralvolia.core.weather.repository.weather

import com.ralvolia.core.result.Success
import kotlinx.coroutines.flow.FlowCollector

class CurrentWeatherResultCollector(
    val delegate: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = delegate.emit(Success(value))
}
