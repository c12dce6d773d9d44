package com.ralvolia.core.weather.database.model.onecall

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ralvolia.core.database.weather.model.onecall.Rain
import com.ralvolia.core.database.weather.model.onecall.Snow
import com.ralvolia.core.database.weather.model.onecall.WeatherState

/** One row per location in weather_current; Rain and Snow fields become columns of this table. */
@Entity(tableName = "weather_current")
data class CurrentWeatherEntity(
    @PrimaryKey
    val locationId: String,
    var dt: Long? = null,
    var temp: Double? = null,
    var tempLow: Double? = null,
    var tempHigh: Double? = null,
    var feelsLike: Double? = null,
    var pressure: Double? = null,
    var humidity: Double? = null,
    var dewPoint: Double? = null,
    var uvi: Double? = null,
    var clouds: Double? = null,
    var sunrise: Long? = null,
    var sunset: Long? = null,
    var visibility: Double? = null,
    var windSpeed: Double? = null,
    var windDeg: Double? = null,
    var windGust: Double? = null,
    @Embedded var rain: Rain? = Rain(),
    @Embedded var snow: Snow? = Snow(),
    var weatherState: List<WeatherState>? = emptyList()
)
