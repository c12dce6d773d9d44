/*
 * Carries just a location id and its last_updated column, whose name and zero default match the
 * weather_location table.
 */
package com.ralvolia.core.database.weather.model.location

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

data class WeatherLocationActive(
    @PrimaryKey
    val id: String,
    @ColumnInfo(defaultValue = "0", name = "last_updated")
    val lastUpdated: Long = 0
)
