/*
 * Turns each emitted list of stored air-pollution entities into one AirPollution for the
 * downstream collector. The first entity supplies the location id and fetch time for the whole
 * list, and every entity becomes one Pollution entry in the same order.
 */
package com.ralvolia.core.weather.repository.weather

import com.ralvolia.core.weather.data.model.AirPollution
import com.ralvolia.core.weather.database.model.airpollution.AirPollutionEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector helper for [WeatherRepositoryImpl.getAirPollutionData].
 * Maps the stored entities to an [AirPollution], or null when no location id is available.
 */
class AirPollutionMapCollector(
    val downstream: FlowCollector<AirPollution?>,
) : FlowCollector<List<AirPollutionEntity>> {
    override suspend fun emit(value: List<AirPollutionEntity>) {
        // Only the first entity's location id and fetch time are read; the values on later
        // entities are ignored.
        val first = value.firstOrNull()
        val locationId = first?.locationId
        val lastFetch = first?.lastFetch ?: 0L
        // An entity whose components are null yields a Pollution with null components rather than
        // being dropped.
        val list = value.map { item ->
            AirPollution.Pollution(
                item.dt,
                item.aqi,
                item.components?.let { c ->
                    AirPollution.Components(
                        c.co,
                        c.no,
                        c.no2,
                        c.o3,
                        c.so2,
                        c.pm2_5,
                        c.pm10,
                        c.nh3,
                    )
                },
            )
        }
        // An empty input list gives a null location id, so downstream receives null instead of an
        // AirPollution with an empty list.
        downstream.emit(
            if (locationId != null) AirPollution(locationId, lastFetch, list) else null,
        )
    }
}
