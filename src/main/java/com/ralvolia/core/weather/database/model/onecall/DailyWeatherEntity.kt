package com.ralvolia.core.weather.database.model.onecall

import androidx.room.Embedded
import androidx.room.Entity
import com.ralvolia.core.database.weather.model.onecall.FeelsLike
import com.ralvolia.core.database.weather.model.onecall.Temp
import com.ralvolia.core.database.weather.model.onecall.WeatherState

/**
 * Rows are keyed by locationId and pos together, one per forecast day. Temp and FeelsLike fields
 * become columns of this same table.
 */
@Entity(tableName = "weather_daily", primaryKeys = ["locationId", "pos"])
data class DailyWeatherEntity(
    val locationId: String,
    val pos: Int,
    var dt: Long? = null,
    var sunrise: Long? = null,
    var sunset: Long? = null,
    var moonrise: Long? = null,
    var moonset: Long? = null,
    var moonPhase: Double? = null,
    @Embedded var temp: Temp? = Temp(),
    @Embedded var feelsLike: FeelsLike? = null,
    var pressure: Double? = null,
    var humidity: Double? = null,
    var dewPoint: Double? = null,
    var windSpeed: Double? = null,
    var windDeg: Double? = null,
    var windGust: Double? = null,
    var clouds: Double? = null,
    var pop: Double? = null,
    var rain: Double? = null,
    var snow: Double? = null,
    var uvi: Double? = null,
    var weatherState: List<WeatherState>? = emptyList()
)
