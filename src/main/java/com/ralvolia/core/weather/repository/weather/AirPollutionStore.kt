package com.ralvolia.core.weather.repository.weather

import com.ralvolia.core.weather.data.model.AirPollution
import com.ralvolia.core.weather.database.dao.WeatherDataDao_Impl
import com.ralvolia.core.weather.database.model.airpollution.AirPollutionEntity

/** Replaces the stored air pollution rows of [locationId] with [entities], in one transaction. */
internal suspend fun WeatherDataDao_Impl.replaceAirPollution(locationId: String, entities: List<AirPollutionEntity>) =
    deleteAndInsertAirPollution(locationId, ArrayList(entities))

/**
 * The air pollution that observeAirPollution reads (the location's rows in pos order), or null
 * when no row is stored. Its lastFetch is the first row's fetch time.
 */
internal fun Any?.toAirPollution(): AirPollution? {
    val rows = (this as? List<*>)?.filterIsInstance<AirPollutionEntity>().orEmpty()
    val first = rows.firstOrNull() ?: return null
    return AirPollution(
        locationId = first.locationId,
        lastFetch = first.lastFetch,
        list = rows.map { row ->
            AirPollution.Pollution(
                dt = row.dt,
                aqi = row.aqi,
                components = row.components?.let {
                    AirPollution.Components(it.co, it.no, it.no2, it.o3, it.so2, it.pm2_5, it.pm10, it.nh3)
                }
            )
        }
    )
}
