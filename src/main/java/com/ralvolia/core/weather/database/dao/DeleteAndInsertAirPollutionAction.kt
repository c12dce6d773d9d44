/*
 * Passes the DAO, location id and air pollution list unchanged to WeatherDataDaoTransactions as
 * one suspend call.
 */
package com.ralvolia.core.weather.database.dao

import com.ralvolia.core.weather.database.model.airpollution.AirPollutionEntity

internal suspend fun deleteAndInsertAirPollutionAction(
    dao: WeatherDataDao_Impl,
    locationId: String,
    airPollutionList: List<AirPollutionEntity>,
) {
    WeatherDataDaoTransactions.deleteAndInsertAirPollution(dao, locationId, airPollutionList)
}
