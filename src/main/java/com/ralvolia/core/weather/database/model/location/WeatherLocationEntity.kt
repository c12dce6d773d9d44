/*
 * Describes one weather location with its coordinates, fetch and update timestamps, source and
 * sort position.
 */
package com.ralvolia.core.weather.database.model.location

/**
 * Unset fields default to user-saved, inactive, zero timestamps and sort order, and an empty rank.
 */
data class WeatherLocationEntity (
    val id: String,
    val name: String,
    val state: String?,
    val country: String?,
    val lat: Double,
    val lon: Double,
    val rank: String = "",
    val lastFetch: Long = 0,
    val lastUpdated: Long = 0,
    val source: LocationSource = LocationSource.USER_SAVED,
    val isActive: Boolean = false,
    val sortOrder: Int = 0,
)
