package com.ralvolia.core.weather.datasource

import com.google.android.gms.maps.model.LatLng
import com.ralvolia.api.weather.model.AirPollution
import com.ralvolia.api.weather.model.OneCall

/**
 * Source of weather data for a position.
 */
interface WeatherDataSource {
    /** Current, hourly and daily weather at [latLng]. */
    suspend fun fetchOneCall(latLng: LatLng): OneCall

    /** The air pollution at [latLng]; null when the answer has none. */
    suspend fun getAirPollution(latLng: LatLng): AirPollution?
}
