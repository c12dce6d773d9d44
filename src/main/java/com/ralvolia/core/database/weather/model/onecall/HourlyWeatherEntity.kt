/*
 * Room entity holding one hourly weather row per location. Rain and snow fields are flattened into
 * this table's own columns. The weather-state list is stored in one column through
 * StringListConverter. Every measurement is nullable, so partial rows can be saved.
 */
package com.ralvolia.core.database.weather.model.onecall

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.TypeConverters
import converters.StringListConverter

/**
 * The composite key allows at most one row per (locationId, pos) pair. If rain or snow is set to
 * null, Room leaves all of its embedded columns null.
 */
@Entity(tableName = "weather_hourly", primaryKeys = ["locationId", "pos"])
data class HourlyWeatherEntity(
    val locationId: String,
    val pos: Int,
    var dt: Long? = null,
    var temp: Double? = null,
    var feelsLike: Double? = null,
    var pressure: Double? = null,
    var humidity: Double? = null,
    var dewPoint: Double? = null,
    var uvi: Double? = null,
    var clouds: Double? = null,
    var visibility: Double? = null,
    var windSpeed: Double? = null,
    var windDeg: Double? = null,
    var windGust: Double? = null,
    var pop: Double? = null,
    @Embedded var rain: Rain? = Rain(),
    @Embedded var snow: Snow? = Snow(),
    @TypeConverters(StringListConverter::class)
    var weatherState: List<WeatherState>? = emptyList()
)
