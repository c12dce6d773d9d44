/*
 * Extension functions that turn API and location models into database entities for weather
 * storage: locations, air pollution readings and current conditions. Null update timestamps become
 * 0, and nested API types are copied field by field into their entity counterparts.
 */
package weather.mapper

import com.ralvolia.api.weather.model.AirPollution
import com.ralvolia.api.weather.model.OneCall
import com.ralvolia.api.weather.model.Weather
import com.ralvolia.core.location.data.model.LocationData
import com.ralvolia.core.weather.data.model.WeatherLocation
import com.ralvolia.core.weather.database.model.airpollution.AirPollutionComponents
import com.ralvolia.core.weather.database.model.airpollution.AirPollutionEntity
import com.ralvolia.core.weather.database.model.location.LocationSource
import com.ralvolia.core.weather.database.model.location.WeatherLocationEntity
import com.ralvolia.core.weather.database.model.onecall.CurrentWeatherEntity
import com.ralvolia.core.database.weather.model.onecall.WeatherState

/**
 * lastFetch always starts at 0 here; lastUpdated falls back to 0 when updateTimestamp is null, and
 * current sets isActive.
 */
internal fun LocationData.toLocationEntity(
    updateTimestamp: Long? = null,
    source: LocationSource,
    current: Boolean
): WeatherLocationEntity {
    return WeatherLocationEntity(
        id,
        locality,
        adminArea,
        countryCode,
        lat,
        lon,
        lastFetch = 0,
        lastUpdated = updateTimestamp ?: 0,
        source = source,
        isActive = current
    )
}

/**
 * Saved locations are tagged USER_SAVED and are never active.
 */
internal fun LocationData.toSavedLocationEntity(updateTimestamp: Long? = null) =
    toLocationEntity(updateTimestamp, LocationSource.USER_SAVED, false)

/**
 * Unlike toSavedLocationEntity, this keeps the model's own lastFetch; name, state and country fill
 * the same positions that locality, adminArea and countryCode take in toLocationEntity.
 */
internal fun WeatherLocation.toSavedWeatherLocationEntity(updateTimestamp: Long? = null) =
    WeatherLocationEntity(
        id,
        name,
        state,
        country,
        lat,
        lon,
        lastFetch = lastFetch,
        lastUpdated = updateTimestamp ?: 0,
        source = LocationSource.USER_SAVED,
        isActive = false
    )

internal fun AirPollution.toAirPollutionEntities(
    locationId: String,
    fetchTime: Long
): List<AirPollutionEntity> {
    // Each reading's list index is passed as the second argument, so a three-item list yields
    // entities 0, 1 and 2, all stamped with the same fetchTime; a null components block stays
    // null.
    return list.mapIndexed { i, airPollution ->
        AirPollutionEntity(
            locationId,
            i,
            airPollution.dt,
            airPollution.main?.aqi,
            fetchTime,
            airPollution.components?.let { components ->
                AirPollutionComponents(
                    components.co,
                    components.no,
                    components.no2,
                    components.o3,
                    components.so2,
                    components.pm2_5,
                    components.pm10,
                    components.nh3
                )
            }
        )
    }
}

/**
 * Copies each Weather into a WeatherState, keeping order; an empty list gives an empty result.
 */
internal fun ArrayList<Weather>.toWeatherStates() = map {
    WeatherState(
        it.id,
        it.main,
        it.description,
        it.icon
    )
}.toList()

/**
 * Returns null when current is absent; the day's low and high come from the first daily entry and
 * are null if daily is empty or that entry has no temp.
 */
internal fun OneCall.toCurrentWeatherEntity(locationId: String): CurrentWeatherEntity? {
    val min = daily.getOrNull(0)?.temp?.min
    val max = daily.getOrNull(0)?.temp?.max

    return current?.let {
        CurrentWeatherEntity(
            locationId,
            it.dt,
            it.temp,
            min,
            max,
            it.feelsLike,
            it.pressure,
            it.humidity,
            it.dewPoint,
            it.uvi,
            it.clouds,
            it.sunrise,
            it.sunset,
            it.visibility,
            it.windSpeed,
            it.windDeg,
            it.windGust,
            it.rain?.let { rain -> com.ralvolia.core.database.weather.model.onecall.Rain(rain.precipVol1h, rain.precipVol3h) },
            it.snow?.let { snow -> com.ralvolia.core.database.weather.model.onecall.Snow(snow.snowVol1h, snow.snowVol3h) },
            it.weather.toWeatherStates()
        )
    }
}
