package com.ralvolia.core.weather.repository.weather

import com.ralvolia.core.weather.data.model.WeatherLocation
import com.ralvolia.core.weather.database.model.location.WeatherLocationEntity
import kotlinx.coroutines.flow.FlowCollector
import weather.mapper.toWeatherLocation

/**
 * FlowCollector helper for [WeatherRepositoryImpl.getActiveLocation].
 * Emits the first stored location as a [WeatherLocation], or null when there is none.
 */
class FirstLocationCollector(
    val downstream: FlowCollector<WeatherLocation?>,
) : FlowCollector<List<WeatherLocationEntity>> {
    /**
     * Only the first entity is used; an empty list emits null instead of skipping, so downstream
     * always gets a value.
     */
    override suspend fun emit(value: List<WeatherLocationEntity>) {
        downstream.emit(value.firstOrNull()?.toWeatherLocation())
    }
}
