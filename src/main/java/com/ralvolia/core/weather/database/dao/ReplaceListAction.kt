/*
 * Passes a list to one of the DAO's insert adapters, chosen by id (0 hourly, 1 air pollution, 2
 * daily, any other value alerts), and returns that adapter's result.
 */
package com.ralvolia.core.weather.database.dao

import androidx.sqlite.SQLiteConnection

/**
 * Writes a list of entities through the DAO adapter chosen by [id].
 */
class ReplaceListAction(
  val `this`: WeatherDataDao_Impl,
  val scrutinee: List<*>,
  val id: Int,
) : Function1<SQLiteConnection, Any> {
  override fun invoke(conn: SQLiteConnection): Any {
    when (id) {
      1 -> {
        return `this`.airPollutionAdapter.insert(conn, scrutinee as List<Any>)
      }
      2 -> {
        return `this`.dailyWeatherAdapter.insert(conn, scrutinee as List<Any>)
      }
      0 -> {
        return `this`.hourlyWeatherAdapter.insert(conn, scrutinee as List<Any>)
      }
      else -> {
        // Every id outside 0–2 lands here; the transactions pass 3 for alerts.
        return `this`.alertAdapter.insert(conn, scrutinee as List<Any>)
      }
    }
  }
}
