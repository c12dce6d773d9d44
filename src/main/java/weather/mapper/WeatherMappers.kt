package weather.mapper

import com.ralvolia.core.weather.data.model.OneCall
import com.ralvolia.core.weather.data.model.Rain
import com.ralvolia.core.weather.data.model.Snow
import com.ralvolia.core.weather.data.model.Weather
import com.ralvolia.core.weather.data.model.WeatherLocation
import com.ralvolia.core.weather.database.model.location.WeatherLocationEntity
import com.ralvolia.core.weather.database.model.onecall.CurrentWeatherEntity
import com.ralvolia.core.weather.database.model.onecall.WeatherState

internal fun CurrentWeatherEntity.toCurrent(): OneCall.Current {
    // Arguments are positional and must follow the OneCall.Current constructor order.
    return OneCall.Current(
        dt,
        temp,
        tempLow,
        tempHigh,
        feelsLike,
        pressure,
        humidity,
        dewPoint,
        uvi,
        clouds,
        sunrise,
        sunset,
        visibility,
        windSpeed,
        windDeg,
        windGust,
        weatherState?.map { it.toWeather() } ?: listOf(),
        rain
            ?.let { Rain(it.precipVol1h, it.precipVol3h) }
            ?: Rain(),
        snow
            ?.let { Snow(it.snowVol1h, it.snowVol3h) }
            ?: Snow()
    )
}

internal fun WeatherState.toWeather(): Weather {
    return Weather(id, main, description, icon)
}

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
