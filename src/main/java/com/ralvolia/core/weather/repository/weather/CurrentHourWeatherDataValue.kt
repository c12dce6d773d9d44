/*
 * Looks up the current hour's forecast for a location by taking the first entry of its hourly
 * weather.
 */
package com.ralvolia.core.weather.repository.weather

import com.ralvolia.core.result.getOrNull
import com.ralvolia.api.weather.model.OneCall
import com.ralvolia.core.weather.data.model.WeatherLocation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

/**
 * Reads only the first emission, on the IO dispatcher, and returns null if the flow is empty,
 * holds no value, or gives an empty list.
 */
internal suspend fun WeatherRepositoryImpl.currentHourWeatherDataValue(location: WeatherLocation): OneCall.Hourly? =
    withContext(Dispatchers.IO) {
        (hourlyWeatherFlow(location, location, location, location).firstOrNull()?.getOrNull() as List<OneCall.Hourly>?)?.firstOrNull()
    }
