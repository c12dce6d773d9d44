/*
 * Holds a location id with its last_fetch and last_updated columns, using the same names and zero
 * defaults as the weather_location table.
 */
package com.ralvolia.core.database.weather.model.location

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

data class WeatherLocationPartial(
    @PrimaryKey
    val id: String,
    @ColumnInfo(defaultValue = "0", name = "last_fetch")
    val lastFetch: Long = 0,
    @ColumnInfo(defaultValue = "0", name = "last_updated")
    val lastUpdated: Long = 0
)
