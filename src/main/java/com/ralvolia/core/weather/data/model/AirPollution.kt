package com.ralvolia.core.weather.data.model

/** The stored air pollution of one location, as the repository's collectors build it from its entities. */
data class AirPollution(
    val locationId: String,
    val lastFetch: Long,
    val list: List<Pollution>,
) {
    data class Pollution(val dt: Long?, val aqi: Int?, val components: Components?)

    data class Components(
        val co: Double?,
        val no: Double?,
        val no2: Double?,
        val o3: Double?,
        val so2: Double?,
        val pm2_5: Double?,
        val pm10: Double?,
        val nh3: Double?,
    )
}
