/*
 * Replaces every collected value, whatever it is, with a Failure wrapping the error fixed at
 * construction, then forwards it downstream.
 */
package com.ralvolia.core.weather.repository.weather

import com.ralvolia.core.result.Failure
import kotlinx.coroutines.flow.FlowCollector

class ActiveLocationErrorCollector(
    private val downstream: FlowCollector<Any>,
    private val error: Throwable
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        downstream.emit(Failure(error))
    }
}
