/*
 * Maps each emitted database location entity to a WeatherLocation before forwarding it to the
 * delegate collector.
 */
package com.ralvolia.core.weather.repository.weather

import com.ralvolia.core.weather.data.model.WeatherLocation
import com.ralvolia.core.weather.database.model.location.WeatherLocationEntity
import kotlinx.coroutines.flow.FlowCollector
import weather.mapper.toWeatherLocation

class LocationEntityMappingCollector(
    val delegate: FlowCollector<WeatherLocation?>
) : FlowCollector<WeatherLocationEntity?> {
    /**
     * A null entity is forwarded as null rather than mapped.
     */
    override suspend fun emit(value: WeatherLocationEntity?) = delegate.emit(value?.toWeatherLocation())
}
