/*
 * Maps each received list of location entities, element by element, with toWeatherLocation and
 * emits the resulting list downstream; an empty list is forwarded as empty.
 */
package com.ralvolia.core.weather.repository.weather

import com.ralvolia.core.weather.database.model.location.WeatherLocationEntity
import kotlinx.coroutines.flow.FlowCollector
import weather.mapper.toWeatherLocation

class LastKnownLocationsMapCollector(val downstream: FlowCollector<List<*>>) :
  FlowCollector<List<WeatherLocationEntity>> {

  override suspend fun emit(value: List<WeatherLocationEntity>) {
    downstream.emit(value.map { entity -> entity.toWeatherLocation() })
  }

}
