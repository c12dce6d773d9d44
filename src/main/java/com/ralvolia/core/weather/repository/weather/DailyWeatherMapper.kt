/*
 * Turns each list of daily weather entities into a list of API daily forecasts and passes it to a
 * wrapped collector. DailyWeatherMapper sits between an upstream flow and the downstream
 * collector. Each emit maps the list element by element, keeps the order, and forwards one new
 * list. Missing temperature and feels-like data become default-constructed objects, so downstream
 * code never sees them as null.
 */
package com.ralvolia.core.weather.repository.weather

import com.ralvolia.api.weather.model.FeelsLike
import com.ralvolia.api.weather.model.OneCall
import com.ralvolia.api.weather.model.Temp
import com.ralvolia.core.weather.database.model.onecall.DailyWeatherEntity
import kotlinx.coroutines.flow.FlowCollector
import weather.mapper.toWeather

/**
 * Implementation of [FlowCollector] which maps a list of [DailyWeatherEntity] to a list of [OneCall.Daily]
 */
class DailyWeatherMapper(
    private val collector: FlowCollector<List<OneCall.Daily>>
) : FlowCollector<List<DailyWeatherEntity>> {
    /**
     * Each call emits exactly once to the wrapped collector, and an empty input list is forwarded
     * as an empty list.
     */
    override suspend fun emit(value: List<DailyWeatherEntity>) {
        collector.emit(value.map { daily ->
            OneCall.Daily(
                dt = daily.dt,
                sunrise = daily.sunrise,
                sunset = daily.sunset,
                moonrise = daily.moonrise,
                moonset = daily.moonset,
                moonPhase = daily.moonPhase,
                temp = daily.temp?.run {
                    // Inside run the nested entity is the receiver, so its dayTemp, nightTemp,
                    // eveTemp and mornTemp fields fill the model's day, night, eve and morn.
                    Temp(
                        day = dayTemp,
                        min = min,
                        max = max,
                        night = nightTemp,
                        eve = eveTemp,
                        morn = mornTemp
                    )
                } ?: Temp(),
                feelsLike = daily.feelsLike?.run {
                    // The fields keep the same names, and a null feelsLike yields FeelsLike() with
                    // its default values.
                    FeelsLike(
                        day = day,
                        night = night,
                        morn = morn,
                        eve = eve
                    )
                } ?: FeelsLike(),
                pressure = daily.pressure,
                humidity = daily.humidity,
                dewPoint = daily.dewPoint,
                windSpeed = daily.windSpeed,
                windDeg = daily.windDeg,
                windGust = daily.windGust,
                weather = ArrayList(daily.weatherState?.map {
                    // A null weatherState becomes an empty ArrayList, so weather is never null;
                    // each state is converted with toWeather in its original order.
                    it.toWeather()
                } ?: emptyList()),
                clouds = daily.clouds,
                pop = daily.pop,
                rain = daily.rain,
                snow = daily.snow,
                uvi = daily.uvi
            )
        })
    }
}
