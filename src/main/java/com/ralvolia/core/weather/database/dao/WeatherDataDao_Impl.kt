/*
 * Reads and writes the weather database through the given RoomDatabase: saved locations, current,
 * daily and hourly weather, alerts and air pollution. Most reads are Flows from createFlow that
 * re-run their query when a named table changes; the active location is a single suspend read.
 * Single writes run on a writable connection inside a transaction. Each replace-style write hands
 * its work to WeatherDataDaoTransactions inside performInTransactionSuspending, so its delete and
 * insert commit together or not at all. The converter and the adapter fields are created once per
 * DAO and shared by every call.
 */
package com.ralvolia.core.weather.database.dao

import app.cache.queries.DatabaseTask
import app.database.EntityWriteAdapter
import app.database.MultiEntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import com.ralvolia.core.weather.database.converter.LocationSourceConverter
import com.ralvolia.core.database.weather.model.location.WeatherLocationActive
import com.ralvolia.core.weather.database.model.airpollution.AirPollutionEntity
import com.ralvolia.core.weather.database.model.location.WeatherLocationEntity
import com.ralvolia.core.weather.database.model.location.WeatherLocationPartial
import com.ralvolia.core.weather.database.model.onecall.CurrentWeatherEntity
import daoquery.DaoQuery
import kotlinx.coroutines.flow.Flow

class WeatherDataDao_Impl(
    @JvmField val database: RoomDatabase,
) {
    /**
     * Both location reads below use this to turn rows into WeatherLocationEntity.
     */
    @JvmField val converter = LocationSourceConverter()
    @JvmField val weatherLocationAdapter = MultiEntityInsertAdapter(10)
    @JvmField val currentWeatherAdapter = MultiEntityInsertAdapter(this, 6)

    @JvmField val dailyWeatherAdapter = MultiEntityInsertAdapter(this, 7)
    @JvmField val hourlyWeatherAdapter = MultiEntityInsertAdapter(this, 8)
    @JvmField val alertAdapter = MultiEntityInsertAdapter(this, 9)

    @JvmField val airPollutionAdapter = MultiEntityInsertAdapter(this, 5)
    @JvmField val locationDeleteAdapter = EntityWriteAdapter(6)
    /**
     * locationFetchUpdateAdapter serves updateWeatherLocation and locationActiveUpdateAdapter
     * serves setActiveLocation; both run on the connection that performSuspending provides.
     */
    @JvmField val locationFetchUpdateAdapter = EntityWriteAdapter(7)

    @JvmField val locationActiveUpdateAdapter = EntityWriteAdapter(8)

    /**
     * WeatherLocationWriter receives this DAO and the location, and its result is returned
     * unchanged.
     */
    suspend fun saveLocation(location: WeatherLocationEntity): Any? {
        // Writable connection, run inside a transaction
        return performSuspending(database, false, true, WeatherLocationWriter(this, location, 1))
    }

    // The observers below re-run their query whenever the listed table changes.
    fun observeLocations() =
        createFlow(database, false, arrayOf("weather_location"), DaoQuery(this, 16))

    /**
     * These observers differ only in the DaoQuery selector they pass.
     */
    fun observeLocationIds() =
        createFlow(database, false, arrayOf("weather_location"), DaoQuery(this, 18))

    fun observeLocationSummaries() =
        createFlow(database, false, arrayOf("weather_location"), DaoQuery(this, 17))

    fun observeLocationOrder() =
        createFlow(database, false, arrayOf("weather_location"), DaoQuery(this, 20))

    /**
     * Whatever the helper writes commits as one unit, and an exception rolls the transaction back.
     */
    suspend fun setSelectedLocation(locationId: String) {
        performInTransactionSuspending(database) {
            WeatherDataDaoTransactions.setSelectedLocation(this, locationId)
        }
    }

    /**
     * The whole reorder commits as one unit, so readers never see a partly applied order; an
     * exception rolls all of it back.
     */
    suspend fun updateLocationOrder(locationIds: List<String>) {
        performInTransactionSuspending(database) {
            WeatherDataDaoTransactions.updateLocationOrder(this, locationIds)
        }
    }

    /** Sets last_updated of the location with the given id; the number of rows changed. */
    suspend fun setActiveLocation(location: WeatherLocationActive): Int =
        performSuspending(database, false, true) { locationActiveUpdateAdapter.handle(it, location) }

    /** Marks the alert [id] of [locationId] as seen. */
    suspend fun alertSeen(id: String, locationId: String) {
        // Matching on both id and locationId leaves an alert with the same id under another
        // location unseen; no match changes nothing.
        performSuspending(database, false, true) { conn ->
            val st = conn.prepare("UPDATE weather_alerts SET seen = 1 WHERE id = ? AND locationId = ?")
            try {
                st.bindText(1, id)
                st.bindText(2, locationId)
                st.step()
            } finally {
                st.close()
            }
        }
    }

    /**
     * Each call builds a new flow tied to one locationId, which re-runs whenever weather_current
     * changes.
     */
    fun observeCurrentWeather(locationId: String) =
        createFlow(database, false, arrayOf("weather_current"), DatabaseTask(locationId, this, 16))

    fun observeDailyWeather(locationId: String) =
        createFlow(database, false, arrayOf("weather_daily"), DatabaseTask(locationId, this, 9))

    fun observeHourlyWeather(locationId: String) =
        createFlow(database, false, arrayOf("weather_hourly"), DatabaseTask(locationId, this, 12))

    fun observeWeatherAlerts(locationId: String) =
        createFlow(database, false, arrayOf("weather_alerts"), DatabaseTask(locationId, this, 8))


    /**
     * If the helper throws, the transaction rolls back and the old rows stay; the methods below
     * follow the same pattern.
     */
    suspend fun deleteAndInsertCurrentWeatherData(locationId: String, current: CurrentWeatherEntity) {
        performInTransactionSuspending(database) {
            WeatherDataDaoTransactions.deleteAndInsertCurrentWeatherData(this, locationId, current)
        }
    }

    suspend fun deleteAndInsertDailyWeatherData(locationId: String, daily: List<*>) {
        performInTransactionSuspending(database) {
            WeatherDataDaoTransactions.deleteAndInsertDailyWeatherData(this, locationId, daily)
        }
    }

    suspend fun deleteAndInsertHourlyWeatherData(locationId: String, hourly: List<*>) {
        performInTransactionSuspending(database) {
            WeatherDataDaoTransactions.deleteAndInsertHourlyWeatherData(this, locationId, hourly)
        }
    }

    suspend fun deleteAndInsertWeatherAlerts(alerts: List<*>) {
        performInTransactionSuspending(database) {
            WeatherDataDaoTransactions.deleteAndInsertWeatherAlerts(this, alerts)
        }
    }

    /**
     * Unlike the other weather observers, this DatabaseTask is built without the DAO.
     */
    fun observeAirPollution(locationId: String) =
        createFlow(database, false, arrayOf("weather_air_pollution"), DatabaseTask(locationId, 14))

    suspend fun deleteAndInsertAirPollution(locationId: String, list: ArrayList<AirPollutionEntity>) {
        performInTransactionSuspending(database) {
            WeatherDataDaoTransactions.deleteAndInsertAirPollution(this, locationId, list)
        }
    }

    /**
     * Sets last_fetch and last_updated of the location with the partial's id.
     */
    suspend fun updateWeatherLocation(location: WeatherLocationPartial) {
        // Unlike setActiveLocation, this method passes nothing from handle back to the caller.
        performSuspending(database, false, true) { locationFetchUpdateAdapter.handle(it, location) }
    }

    /**
     * The stored location with this id, or null; re-runs on weather_location changes.
     */
    fun weatherLocationById(id: String): Flow<WeatherLocationEntity?> =
        createFlow(database, false, arrayOf("weather_location")) { conn ->
            val st = conn.prepare("SELECT * FROM weather_location WHERE id = ?")
            // readWeatherLocations maps every returned row through converter. firstOrNull yields
            // null when no row has this id, and finally closes the statement even if reading
            // throws.
            try {
                st.bindText(1, id)
                DaoQuery.readWeatherLocations(st, converter).firstOrNull()
            } finally {
                st.close()
            }
        }

    /** Deletes the stored device (GPS_CURRENT) location rows before a fresh device location is saved. */
    suspend fun clearGpsDeviceLocationRows() {
        // Deletes every row whose source is GPS_CURRENT, on a writable connection inside a
        // transaction; zero matches is not an error.
        performSuspending(database, false, true) { conn ->
            val st = conn.prepare("DELETE FROM weather_location WHERE source = ?")
            try {
                st.bindText(1, "GPS_CURRENT")
                st.step()
            } finally {
                st.close()
            }
        }
    }

    /** The location marked active, or null when none is. */
    suspend fun getActiveLocation(): WeatherLocationEntity? =
        performSuspending(database, true, false) { conn ->
            val st = conn.prepare("SELECT * FROM weather_location WHERE is_active = 1 LIMIT 1")
            // The query has no ORDER BY, so when several rows have is_active = 1, which one is
            // returned is not defined. This read uses a read-only connection outside a
            // transaction.
            try {
                DaoQuery.readWeatherLocations(st, converter).firstOrNull()
            } finally {
                st.close()
            }
        }
}
