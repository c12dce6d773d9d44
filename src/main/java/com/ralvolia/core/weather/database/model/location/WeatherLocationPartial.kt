/*
 * Pairs a location id with its fetch and update timestamps, each zero unless given.
 */
package com.ralvolia.core.weather.database.model.location

data class WeatherLocationPartial (
    val id: String,
    val lastFetch: Long = 0,
    val lastUpdated: Long = 0,
)
