package com.ralvolia.core.weather.repository.weather

import com.ralvolia.core.result.Failure
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns any emission into a Failure carrying the error fixed at construction.
 */
class CurrentWeatherErrorCollector(
    val delegate: FlowCollector<Any?>,
    val error: Throwable
) : FlowCollector<Any?> {
    // The emitted value is ignored; the stored error is forwarded instead.
    override suspend fun emit(value: Any?) = delegate.emit(Failure(error))
}
