package com.ralvolia.core.weather.repository.weather

import com.ralvolia.core.result.Success
import com.ralvolia.core.weather.data.model.WeatherLocation
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector helper for [WeatherRepositoryImpl.getCurrentDeviceLocation].
 * Wraps each value in a [Success].
 */
class DeviceLocationSuccessCollector(
    val downstream: FlowCollector<Any?>,
) : FlowCollector<WeatherLocation> {
    /**
     * The value type is non-null, so every emission is a Success carrying an actual location.
     */
    override suspend fun emit(value: WeatherLocation) {
        downstream.emit(Success(value))
    }
}
