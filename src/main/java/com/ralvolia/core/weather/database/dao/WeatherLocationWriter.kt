package com.ralvolia.core.weather.database.dao

import androidx.sqlite.SQLiteConnection
import com.ralvolia.core.weather.database.model.location.WeatherLocationEntity

/**
 * Writes a single [WeatherLocationEntity]. [id] 0 goes through the
 * location delete adapter and yields Unit; any other value goes through
 * the location insert adapter and yields its result.
 */
@Suppress("DEPRECATION")
class WeatherLocationWriter(
  val `this`: WeatherDataDao_Impl,
  val entity: WeatherLocationEntity?,
  val id: Int,
) : Function1<SQLiteConnection, Any> {
  /**
   * id 0 deletes the entity and returns Unit; every other id inserts it and returns the insert
   * adapter's result.
   */
  override fun invoke(conn: SQLiteConnection): Any {
    when (id) {
      0 -> {
        // entity is handed over as given, null included.
        `this`.locationDeleteAdapter.handle(conn, entity)
        return Unit
      }
      else -> {
        return `this`.weatherLocationAdapter.insert(conn, entity)
      }
    }
  }
}
