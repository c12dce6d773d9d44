package com.ralvolia.core.weather.database.model.location

/**
 * Where a saved weather location came from; stored in the weather_location table by [name].
 */
enum class LocationSource {
    /** Added by the user. */
    USER_SAVED,

    /** The device's current GPS position. */
    GPS_CURRENT,
}
