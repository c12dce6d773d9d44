package com.ralvolia.api.weather

import androidx.annotation.Keep
import com.ralvolia.api.weather.model.AirPollution
import com.ralvolia.api.weather.model.Current
import com.ralvolia.api.weather.model.OneCall
import com.ralvolia.api.weather.model.Units
import http.HttpGet
import http.QueryParam
import retrofit2.Response

/**
 * The weather backend's endpoints: current conditions, the one-call forecast and the air pollution
 * for a position.
 * The units go out as their constant name (e.g. "METRIC").
 */
@Keep
interface WeatherApis {

    @HttpGet("weather")
    suspend fun getCurrent(
        @QueryParam("lat") lat: Double,
        @QueryParam("lon") lon: Double,
        @QueryParam("units") units: Units,
        @QueryParam("lang") lang: String,
    ): Response<Current>

    /** [exclude] lists the forecast parts to leave out; null sends none. */
    @HttpGet("onecall")
    suspend fun getOneCall(
        @QueryParam("lat") lat: Double,
        @QueryParam("lon") lon: Double,
        @QueryParam("units") units: Units,
        @QueryParam("lang") lang: String,
        @QueryParam("exclude") exclude: String?,
    ): Response<OneCall>

    /** The air quality index and pollutant concentrations at a position, current first. */
    @HttpGet("air_pollution")
    suspend fun getAirPollution(
        @QueryParam("lat") lat: Double,
        @QueryParam("lon") lon: Double,
    ): Response<AirPollution>

    /** The lock under which RetrofitWeatherApiProvider builds the one shared instance. */
    companion object
}
