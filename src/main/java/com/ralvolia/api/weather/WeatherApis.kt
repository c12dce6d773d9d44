package com.ralvolia.api.weather

import androidx.annotation.Keep
import com.ralvolia.api.weather.model.Current
import com.ralvolia.api.weather.model.OneCall
import com.ralvolia.api.weather.model.Units
import http.HttpGet
import http.QueryParam
import retrofit2.Response

/**
 * The weather backend's endpoints: current conditions and the one-call forecast for a position.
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

    /** The lock under which RetrofitWeatherApiProvider builds the one shared instance. */
    companion object
}
