/*
 * Hands the location id to WeatherDataDaoTransactions.setSelectedLocation and suspends until it
 * returns.
 */
package com.ralvolia.core.weather.database.dao

internal suspend fun setSelectedLocationAction(dao: WeatherDataDao_Impl, locationId: String) {
    WeatherDataDaoTransactions.setSelectedLocation(dao, locationId)
}
