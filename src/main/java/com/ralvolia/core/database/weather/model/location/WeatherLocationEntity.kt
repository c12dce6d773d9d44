/*
 * Defines the Room table weather_location, one row per location keyed by a string id, holding
 * coordinates, optional state and country, and rank and timestamp columns that default in SQL to
 * empty text or zero.
 */
package com.ralvolia.core.database.weather.model.location

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "weather_location"
)
data class WeatherLocationEntity(
    @PrimaryKey
    val id: String,
    val name: String,
    val state: String?,
    val country: String?,
    val lat: Double,
    val lon: Double,
    @ColumnInfo(defaultValue = "")
    val rank: String = "",
    @ColumnInfo(defaultValue = "0", name = "last_fetch")
    val lastFetch: Long = 0,
    @ColumnInfo(defaultValue = "0", name = "last_updated")
    val lastUpdated: Long = 0,
)
