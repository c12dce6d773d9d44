package com.ralvolia.core.weather.repository.weather

import com.ralvolia.api.weather.model.OneCall
import com.ralvolia.core.weather.database.model.onecall.CurrentWeatherEntity
import kotlinx.coroutines.flow.FlowCollector
import weather.mapper.toCurrent

/**
 * Collector used by the map in getCurrentWeatherDataWithoutSave.
 * It maps each emitted [CurrentWeatherEntity] to [OneCall.Current].
 *
 * @property collector original collector
 */
class CurrentWeatherWithoutSaveCollector(private val collector: FlowCollector<OneCall.Current?>) :
    FlowCollector<CurrentWeatherEntity?> {
    override suspend fun emit(value: CurrentWeatherEntity?) {
        // A null entity is forwarded as null rather than dropped, so each upstream emission
        // produces exactly one downstream emission.
        collector.emit(value?.toCurrent())
    }
}
