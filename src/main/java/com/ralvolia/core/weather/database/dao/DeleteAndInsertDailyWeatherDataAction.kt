/*
 * Passes the DAO, location id and daily weather list straight to WeatherDataDaoTransactions in one
 * suspend call.
 */
package com.ralvolia.core.weather.database.dao

import com.ralvolia.core.weather.database.model.onecall.DailyWeatherEntity

internal suspend fun deleteAndInsertDailyWeatherDataAction(
    dao: WeatherDataDao_Impl,
    locationId: String,
    dailyList: List<DailyWeatherEntity>,
) {
    WeatherDataDaoTransactions.deleteAndInsertDailyWeatherData(dao, locationId, dailyList)
}
