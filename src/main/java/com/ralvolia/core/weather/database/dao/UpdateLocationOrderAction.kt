package com.ralvolia.core.weather.database.dao

/**
 * The locationIds list goes to updateLocationOrder as given, order included.
 */
internal suspend fun updateLocationOrderAction(dao: WeatherDataDaoImpl, locationIds: List<String>) {
    WeatherDataDaoTransactions.updateLocationOrder(dao, locationIds)
}
