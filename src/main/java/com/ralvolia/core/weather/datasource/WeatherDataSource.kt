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

    /** Air pollution at [latLng], or null when none is available. */
    suspend fun getAirPollution(latLng: LatLng): AirPollution?
}
