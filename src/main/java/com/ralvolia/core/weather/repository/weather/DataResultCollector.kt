package com.ralvolia.core.weather.repository.weather

import com.ralvolia.core.result.Success
import kotlinx.coroutines.flow.FlowCollector

/** Wraps every upstream value in a success result. */
class DataResultCollector(private val collector: FlowCollector<Any>) : FlowCollector<Any> {
    /**
     * One success per value; an empty upstream emits nothing.
     */
    override suspend fun emit(value: Any) {
        collector.emit(Success(value))
    }
}
