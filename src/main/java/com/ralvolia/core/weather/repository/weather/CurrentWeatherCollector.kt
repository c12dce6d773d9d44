package com.ralvolia.core.weather.repository.weather

import com.ralvolia.api.weather.model.OneCall
import com.ralvolia.core.weather.database.model.onecall.CurrentWeatherEntity
import kotlinx.coroutines.flow.FlowCollector
import weather.mapper.toCurrent

/**
 * Collector used by the map in getCurrentWeatherData.
 * It maps each emitted [CurrentWeatherEntity] to [OneCall.Current].
 *
 * @property collector original collector
 */
class CurrentWeatherCollector(private val collector: FlowCollector<OneCall.Current?>) :
    FlowCollector<CurrentWeatherEntity?> {
    override suspend fun emit(value: CurrentWeatherEntity?) {
        // A null entity is passed on as null rather than skipped, so every upstream emission still
        // reaches the collector.
        collector.emit(value?.toCurrent())
    }
}
