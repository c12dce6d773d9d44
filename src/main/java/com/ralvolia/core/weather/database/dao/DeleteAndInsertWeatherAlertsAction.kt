/*
 * Forwards the DAO and alert entities unchanged to WeatherDataDaoTransactions; this call takes no
 * separate location id.
 */
package com.ralvolia.core.weather.database.dao

import com.ralvolia.core.database.weather.model.onecall.WeatherAlertsEntity

internal suspend fun deleteAndInsertWeatherAlertsAction(
    dao: WeatherDataDao_Impl,
    alertEntities: List<WeatherAlertsEntity>,
) {
    WeatherDataDaoTransactions.deleteAndInsertWeatherAlerts(dao, alertEntities)
}
