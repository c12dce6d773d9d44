package com.ralvolia.core.weather.database.dao

import com.ralvolia.core.weather.database.model.onecall.HourlyWeatherEntity

/**
 * Suspends until WeatherDataDaoTransactions.deleteAndInsertHourlyWeatherData returns; arguments
 * pass through unchanged.
 */
internal suspend fun deleteAndInsertHourlyWeatherDataAction(
    dao: WeatherDataDaoImpl,
    locationId: String,
    hourlyList: List<HourlyWeatherEntity>,
) {
    WeatherDataDaoTransactions.deleteAndInsertHourlyWeatherData(dao, locationId, hourlyList)
}
