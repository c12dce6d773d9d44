package com.ralvolia.core.weather.repository.weather

import com.ralvolia.core.result.Failure
import kotlinx.coroutines.flow.FlowCollector

/** Emits a failure carrying [error] downstream for every upstream value. */
class ErrorResultCollector2(
    private val collector: FlowCollector<Any>,
    private val error: Throwable
) : FlowCollector<Any> {
    /**
     * Discards value, so an empty upstream emits no failure at all.
     */
    override suspend fun emit(value: Any) {
        collector.emit(Failure(error))
    }
}
