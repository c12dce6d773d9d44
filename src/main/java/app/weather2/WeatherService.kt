/*
 * Declares the weather backend calls as default methods that pass every argument unchanged to
 * weatherApis and return its Retrofit Response, so an implementer only has to supply weatherApis.
 */
package app.weather2

import com.ralvolia.api.weather.WeatherApis
import com.ralvolia.api.weather.model.AirPollution
import com.ralvolia.api.weather.model.Current
import com.ralvolia.api.weather.model.OneCall
import com.ralvolia.api.weather.model.Units
import retrofit2.Response

/**
 * The weather backend: current conditions, the one-call forecast and the air pollution, served by
 * [weatherApis].
 */
interface WeatherService {
    val weatherApis: WeatherApis

    suspend fun getCurrent(lat: Double, lon: Double, units: Units, lang: String): Response<Current> =
        weatherApis.getCurrent(lat, lon, units, lang)

    /**
     * exclude is passed through as given, null included.
     */
    suspend fun getOneCall(lat: Double, lon: Double, units: Units, lang: String, exclude: String?): Response<OneCall> =
        weatherApis.getOneCall(lat, lon, units, lang, exclude)

    /**
     * The air pollution call takes only the coordinates, with no units or language.
     */
    suspend fun getAirPollution(lat: Double, lon: Double): Response<AirPollution> =
        weatherApis.getAirPollution(lat, lon)
}
