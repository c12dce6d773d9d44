/*
 * Hands one current weather entity and its location id, unchanged, to WeatherDataDaoTransactions
 * from a suspend function.
 */
package com.ralvolia.core.weather.database.dao

import com.ralvolia.core.weather.database.model.onecall.CurrentWeatherEntity

internal suspend fun deleteAndInsertCurrentWeatherDataAction(
    dao: WeatherDataDao_Impl,
    locationId: String,
    currentWeather: CurrentWeatherEntity,
) {
    WeatherDataDaoTransactions.deleteAndInsertCurrentWeatherData(dao, locationId, currentWeather)
}
