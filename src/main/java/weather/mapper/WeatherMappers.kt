/*
 * Extension functions that map stored weather entities back to API-side models, the reverse
 * direction of the entity mappers.
 */
package weather.mapper

import com.ralvolia.api.weather.model.OneCall
import com.ralvolia.api.weather.model.Rain
import com.ralvolia.api.weather.model.Snow
import com.ralvolia.api.weather.model.Weather
import com.ralvolia.core.weather.data.model.WeatherLocation
import com.ralvolia.core.weather.database.model.location.WeatherLocationEntity
import com.ralvolia.core.weather.database.model.onecall.CurrentWeatherEntity
import com.ralvolia.core.database.weather.model.onecall.WeatherState

/**
 * A null weatherState yields an empty weather list, and missing rain or snow become default Rain()
 * and Snow() objects rather than null, so the result always carries both.
 */
internal fun CurrentWeatherEntity.toCurrent(): OneCall.Current {
    // Named arguments: OneCall.Current holds no tempLow or tempHigh, and orders its fields otherwise.
    return OneCall.Current(
        dt = dt,
        temp = temp,
        feelsLike = feelsLike,
        pressure = pressure,
        humidity = humidity,
        dewPoint = dewPoint,
        uvi = uvi,
        clouds = clouds,
        sunrise = sunrise,
        sunset = sunset,
        visibility = visibility,
        windSpeed = windSpeed,
        windDeg = windDeg,
        windGust = windGust,
        weather = ArrayList(weatherState?.map { it.toWeather() } ?: listOf()),
        rain = rain
            ?.let { Rain(it.precipVol1h, it.precipVol3h) }
            ?: Rain(),
        snow = snow
            ?.let { Snow(it.snowVol1h, it.snowVol3h) }
            ?: Snow()
    )
}

/**
 * The field order id, main, description, icon mirrors toWeatherStates, so a round trip keeps each
 * value.
 */
internal fun WeatherState.toWeather(): Weather {
    return Weather(id, main, description, icon)
}

/**
 * source and isActive are dropped; the other eight fields pass through positionally.
 */
internal fun WeatherLocationEntity.toWeatherLocation(): WeatherLocation {
    return WeatherLocation(
        id,
        name,
        state,
        country,
        lat,
        lon,
        lastFetch,
        lastUpdated
    )
}
