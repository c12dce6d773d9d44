package com.ralvolia.core.weather.repository.weather

import com.ralvolia.core.result.Failure
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector helper for [WeatherRepositoryImpl.getCurrentDeviceLocation].
 * Emits a [Failure] with the given error for every received value.
 */
class DeviceLocationErrorCollector(
    val downstream: FlowCollector<Any?>,
    val error: Throwable,
) : FlowCollector<Any?> {
    /**
     * The incoming value is discarded; downstream receives a Failure with the error from the
     * constructor.
     */
    override suspend fun emit(value: Any?) {
        downstream.emit(Failure(error))
    }
}
