/*
 * Passes the id list, in the order given, to WeatherDataDaoTransactions.updateLocationOrder and
 * suspends until it returns.
 */
package com.ralvolia.core.weather.database.dao

internal suspend fun updateLocationOrderAction(dao: WeatherDataDao_Impl, locationIds: List<String>) {
    WeatherDataDaoTransactions.updateLocationOrder(dao, locationIds)
}
