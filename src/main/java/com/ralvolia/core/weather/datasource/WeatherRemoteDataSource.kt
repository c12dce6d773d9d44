package com.ralvolia.core.weather.datasource

import app.weather2.WeatherService
import com.google.android.gms.maps.model.LatLng
import com.ralvolia.api.weather.model.AirPollution
import com.ralvolia.api.weather.model.OneCall
import com.ralvolia.api.weather.model.Units
import java.util.Locale

/**
 * [WeatherDataSource] that asks the weather backend through [weatherService]. Data is requested in
 * imperial units (the screens convert for display) and in the device language.
 */
class WeatherRemoteDataSource(private val weatherService: WeatherService) : WeatherDataSource {

    override suspend fun fetchOneCall(latLng: LatLng): OneCall =
        getOneCall(latLng) ?: error("no weather")

    override suspend fun getAirPollution(latLng: LatLng): AirPollution? =
        weatherService.getAirPollution(latLng.latitude, latLng.longitude).body()

    /**
     * The one-call forecast at [position] without the parts whose exclude flag is set; null when
     * the response has no body.
     */
    suspend fun getOneCall(
        position: LatLng,
        excludeAlerts: Boolean = false,
        excludeMinutely: Boolean = false,
        excludeHourly: Boolean = false,
        excludeDaily: Boolean = false
    ): OneCall? {
        val exclude = buildList {
            if (excludeAlerts) add("alerts")
            if (excludeMinutely) add("minutely")
            if (excludeHourly) add("hourly")
            if (excludeDaily) add("daily")
        }.joinToString(",").ifEmpty { null }
        return weatherService.getOneCall(
            lat = position.latitude,
            lon = position.longitude,
            units = Units.IMPERIAL,
            lang = Locale.getDefault().language,
            exclude = exclude
        ).body()
    }
}
