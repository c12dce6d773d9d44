/*
 * Forwards the hourly weather list with its location id and DAO to WeatherDataDaoTransactions
 * without changing them.
 */
package com.ralvolia.core.weather.database.dao

import com.ralvolia.core.database.weather.model.onecall.HourlyWeatherEntity

internal suspend fun deleteAndInsertHourlyWeatherDataAction(
    dao: WeatherDataDao_Impl,
    locationId: String,
    hourlyList: List<HourlyWeatherEntity>,
) {
    WeatherDataDaoTransactions.deleteAndInsertHourlyWeatherData(dao, locationId, hourlyList)
}
