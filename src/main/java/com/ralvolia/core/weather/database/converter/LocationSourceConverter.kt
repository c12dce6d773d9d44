package com.ralvolia.core.weather.database.converter

import androidx.room.TypeConverter
import com.ralvolia.core.weather.database.model.location.LocationSource

/**
 * Room type converter of weather_location.source: the stored enum name back to a [LocationSource].
 */
class LocationSourceConverter {
    // A name that is no longer an enum constant reads as USER_SAVED.
    @TypeConverter
    fun parseLocationSource(value: String): LocationSource =
        try {
            LocationSource.valueOf(value)
        } catch (e: IllegalArgumentException) {
            LocationSource.USER_SAVED
        }
}
