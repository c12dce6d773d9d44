package com.ralvolia.core.weather.database.dao

import adapters.EntityDeleteAdapter
import app.database.MultiEntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import com.ralvolia.core.weather.database.model.airpollution.AirPollutionEntity
import com.ralvolia.core.weather.database.model.location.WeatherLocationEntity
import com.ralvolia.core.weather.database.model.onecall.CurrentWeatherEntity
import crypto.SignatureProvider
import daoquery.DaoQuery
import locationquery.LocationQuery

/**
 * Data access for saved weather locations and the current, daily, hourly, alert and air pollution
 * tables tied to them.
 */
class WeatherDataDao_Impl(
    @JvmField val database: RoomDatabase,
) {
    /**
     * The converter and adapters are built once per DAO and reused by every call.
     */
    @JvmField val converter = SignatureProvider(13)
    @JvmField val weatherLocationAdapter = MultiEntityInsertAdapter(5)
    @JvmField val currentWeatherAdapter = MultiEntityInsertAdapter(this, 6)

    @JvmField val dailyWeatherAdapter = MultiEntityInsertAdapter(this, 7)
    @JvmField val hourlyWeatherAdapter = MultiEntityInsertAdapter(this, 8)
    @JvmField val alertAdapter = MultiEntityInsertAdapter(this, 9)

    @JvmField val airPollutionAdapter = MultiEntityInsertAdapter(this, 10)
    @JvmField val locationDeleteAdapter = EntityDeleteAdapter(6)
    @JvmField val currentWeatherDeleteAdapter = EntityDeleteAdapter(7)

    @JvmField val dailyWeatherDeleteAdapter = EntityDeleteAdapter(8)

    suspend fun saveLocation(location: WeatherLocationEntity): Any? {
        // Writable connection, run inside a transaction
        return performSuspending(database, false, true, WeatherDatabaseAction(this, location, 1))
    }

    // The observers below re-run their query whenever the listed table changes.
    fun observeLocations() =
        createFlow(database, false, arrayOf("weather_location"), DaoQuery(this, 16))

    /**
     * This watches only weather_location, so changes in the forecast tables do not re-run it.
     */
    fun observeLocationIds() =
        createFlow(database, false, arrayOf("weather_location"), DaoQuery(this, 18))

    fun observeLocationSummaries() =
        createFlow(database, false, arrayOf("weather_location"), DaoQuery(this, 17))

    fun observeLocationOrder() =
        createFlow(database, false, arrayOf("weather_location"), DaoQuery(this, 20))

    suspend fun setSelectedLocation(locationId: String) {
        performInTransactionSuspending(database) {
            setSelectedLocationBlock(this, locationId)
        }
    }

    suspend fun updateLocationOrder(locations: List<WeatherLocationEntity>) {
        performInTransactionSuspending(database) {
            updateLocationOrderBlock(this, locations)
        }
    }

    /**
     * Only weather_current is watched; a change limited to weather_location does not re-emit here.
     */
    fun observeCurrentWeather(locationId: String) =
        createFlow(database, false, arrayOf("weather_current"), LocationQuery(locationId, this, 16))

    fun observeDailyWeather(locationId: String) =
        createFlow(database, false, arrayOf("weather_daily"), LocationQuery(locationId, this, 9))

    fun observeHourlyWeather(locationId: String) =
        createFlow(database, false, arrayOf("weather_hourly"), LocationQuery(locationId, this, 12))

    fun observeWeatherAlerts(locationId: String) =
        createFlow(database, false, arrayOf("weather_alerts"), LocationQuery(locationId, this, 8))


    suspend fun deleteAndInsertCurrentWeatherData(locationId: String, current: CurrentWeatherEntity) {
        performInTransactionSuspending(database) {
            deleteAndInsertCurrentWeatherDataBlock(this, locationId, current)
        }
    }

    /**
     * The element type is not checked at compile time; a wrong entry type surfaces only when the
     * block uses it.
     */
    suspend fun deleteAndInsertDailyWeatherData(locationId: String, daily: ArrayList<*>) {
        performInTransactionSuspending(database) {
            deleteAndInsertDailyWeatherDataBlock(this, locationId, daily)
        }
    }

    suspend fun deleteAndInsertHourlyWeatherData(locationId: String, hourly: ArrayList<*>) {
        performInTransactionSuspending(database) {
            deleteAndInsertHourlyWeatherDataBlock(this, locationId, hourly)
        }
    }

    /**
     * Unlike the other replace methods this takes no location id, so the block works from the
     * alerts list alone.
     */
    suspend fun deleteAndInsertWeatherAlerts(alerts: ArrayList<*>) {
        performInTransactionSuspending(database) {
            deleteAndInsertWeatherAlertsBlock(this, alerts)
        }
    }

    /**
     * This re-runs only on weather_air_pollution changes.
     */
    fun observeAirPollution(locationId: String) =
        createFlow(database, false, arrayOf("weather_air_pollution"), LocationQuery(locationId, 14))

    suspend fun deleteAndInsertAirPollution(locationId: String, list: ArrayList<AirPollutionEntity>) {
        performInTransactionSuspending(database) {
            deleteAndInsertAirPollutionBlock(this, locationId, list)
        }
    }
}
