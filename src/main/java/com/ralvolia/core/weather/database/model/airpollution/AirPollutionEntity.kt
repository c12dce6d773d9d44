/*
 * One air-pollution record for a location: its aqi, its components, and lastFetch, which defaults
 * to 0.
 */
package com.ralvolia.core.weather.database.model.airpollution

data class AirPollutionEntity(
    val locationId: String,
    val pos: Int,
    val dt: Long? = null,
    var aqi: Int? = null,
    val lastFetch: Long = 0,
    var components: AirPollutionComponents? = AirPollutionComponents()
)
