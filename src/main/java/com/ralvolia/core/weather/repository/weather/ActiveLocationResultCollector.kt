/*
 * Forwards every collected value downstream wrapped in a Success, emitting once per incoming
 * value.
 */
package com.ralvolia.core.weather.repository.weather

import com.ralvolia.core.result.Success
import kotlinx.coroutines.flow.FlowCollector

class ActiveLocationResultCollector(
    private val downstream: FlowCollector<Any>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        downstream.emit(Success(value))
    }
}
