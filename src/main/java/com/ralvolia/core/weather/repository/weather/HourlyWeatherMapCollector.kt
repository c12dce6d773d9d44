/*
 * Converts each list of stored hourly weather entities into a list of OneCall.Hourly, in the same
 * order, and forwards it to the wrapped downstream collector, one output list per received list.
 */
package com.ralvolia.core.weather.repository.weather

import com.ralvolia.api.weather.model.OneCall
import com.ralvolia.api.weather.model.Rain
import com.ralvolia.api.weather.model.Snow
import com.ralvolia.core.database.weather.model.onecall.HourlyWeatherEntity
import kotlinx.coroutines.flow.FlowCollector
import weather.mapper.toWeather

class HourlyWeatherMapCollector(val downstream: FlowCollector<List<OneCall.Hourly>>) :
  FlowCollector<List<HourlyWeatherEntity>> {

  override suspend fun emit(value: List<HourlyWeatherEntity>) {
    downstream.emit(
      value.map { hourly ->
        with(hourly) {
          OneCall.Hourly(
            dt = dt,
            temp = temp,
            feelsLike = feelsLike,
            pressure = pressure,
            humidity = humidity,
            dewPoint = dewPoint,
            uvi = uvi,
            clouds = clouds,
            visibility = visibility,
            windSpeed = windSpeed,
            windDeg = windDeg,
            windGust = windGust,
            weather = ArrayList(weatherState?.map { it.toWeather() } ?: emptyList()),
            rain = rain?.let { Rain(it.precipVol1h, it.precipVol3h) }
                ?: Rain(),
            snow = snow?.let { Snow(it.snowVol1h, it.snowVol3h) }
                ?: Snow(),
            pop = pop
          )
        }
      }
    )
  }

}
