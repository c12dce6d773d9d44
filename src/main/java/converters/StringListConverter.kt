package converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.ralvolia.core.database.weather.model.onecall.WeatherState
import crypto.WeatherStateConverter

/**
 * Room type converter for a weather-state list column: stored as Gson JSON text, read back with
 * [WeatherStateConverter.parseWeatherStates] (unreadable text gives an empty list).
 */
class StringListConverter {
    @TypeConverter
    fun fromWeatherStates(value: List<WeatherState>?): String = Gson().toJson(value)

    @Suppress("UNCHECKED_CAST")
    @TypeConverter
    fun toWeatherStates(value: String): List<WeatherState> =
        WeatherStateConverter.parseWeatherStates(value) as List<WeatherState>
}
