/*
 * Runs pairs of write steps against the weather DAO's database, each passed to Room's
 * performSuspending as its own write transaction. The first step is a helper action built from an
 * id or a timestamp plus a numeric code, and the second hands the new data to the DAO's adapters.
 * The steps run in order, and a failure in the second step does not undo the first.
 */
package com.ralvolia.core.weather.database.dao

import androidx.room.util.performSuspending
import bindings.DaoEntityAction
import com.ralvolia.core.weather.database.model.onecall.CurrentWeatherEntity
import app.cache.queries.DatabaseTask
import daoquery.DaoQuery
import timestamps.TimestampAction
import java.time.Instant

/**
 * Composed write operations of the weather DAO. Each step runs through
 * Room's [performSuspending] as its own write transaction on
 * [WeatherDataDao_Impl.database].
 */
object WeatherDataDaoTransactions {
    suspend fun deleteAndInsertAirPollution(weatherDataDao: WeatherDataDao_Impl, id: String, airPollutionsList: List<*>) {
        performSuspending(weatherDataDao.database, false, true, DatabaseTask(id, 7))
        
        // ReplaceListAction code 1 selects the air pollution insert adapter.
        performSuspending(weatherDataDao.database, false, true, ReplaceListAction(weatherDataDao, airPollutionsList, 1))
    }

    suspend fun deleteAndInsertCurrentWeatherData(weatherDataDao: WeatherDataDao_Impl, id: String, currentWeatherDataList: CurrentWeatherEntity) {
        performSuspending(weatherDataDao.database, false, true, DatabaseTask(id, 10))
        
        // The single current weather entity goes through DaoEntityAction with code 26, not through
        // ReplaceListAction.
        performSuspending(weatherDataDao.database, false, true, DaoEntityAction(26, weatherDataDao, currentWeatherDataList))
    }

    suspend fun deleteAndInsertDailyWeatherData(weatherDataDao: WeatherDataDao_Impl, id: String, dailyWeatherDataList: List<*>) {
        performSuspending(weatherDataDao.database, false, true, DatabaseTask(id, 13))
        
        performSuspending(weatherDataDao.database, false, true, ReplaceListAction(weatherDataDao, dailyWeatherDataList, 2))
    }

    suspend fun deleteAndInsertHourlyWeatherData(weatherDataDao: WeatherDataDao_Impl, id: String, hourlyWeatherDataList: List<*>) {
        performSuspending(weatherDataDao.database, false, true, DatabaseTask(id, 11))
        
        performSuspending(weatherDataDao.database, false, true, ReplaceListAction(weatherDataDao, hourlyWeatherDataList, 0))
    }

    suspend fun deleteAndInsertWeatherAlerts(weatherDataDao: WeatherDataDao_Impl, weatherAlerts: List<*>) {
        // Epoch seconds at call time; this function takes no location id, so the first step is
        // built from the timestamp alone.
        val currentTimestamp: Long = Instant.now().getEpochSecond()
        performSuspending(weatherDataDao.database, false, true, TimestampAction(currentTimestamp, 2))
        
        // Code 3 is outside 0–2, so ReplaceListAction routes it to the alert adapter.
        performSuspending(weatherDataDao.database, false, true, ReplaceListAction(weatherDataDao, weatherAlerts, 3))
    }

    suspend fun setSelectedLocation(weatherDataDao: WeatherDataDao_Impl, id: String) {
        performSuspending(weatherDataDao.database, false, true, DaoQuery(weatherDataDao, 19))
        
        performSuspending(weatherDataDao.database, false, true, DatabaseTask(id, 15))
    }

    suspend fun updateLocationOrder(weatherDataDao: WeatherDataDao_Impl, ids: List<String>) {
        // Each id gets its own transaction and its zero-based position: for ["a", "b"], "a" gets 0
        // and "b" gets 1, and an empty list writes nothing.
        ids.forEachIndexed { index, id ->
          performSuspending(weatherDataDao.database, false, true, EntryDatabaseAction(index, id, 0))
        }
    }
}
