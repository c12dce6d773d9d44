/*
 * Maps the first row of a weather_location query to a WeatherLocationEntity, returning null when
 * the query yields no row. Code 0 takes the row with the largest last_updated, and any other code
 * takes a row with is_active = 1. Both branches resolve column indices by name and step once. Each
 * column is read with a getter of matching type, and the source text goes through the DAO's
 * converter. The statement is closed in a finally block.
 */
package com.ralvolia.core.weather.database.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.ralvolia.core.weather.database.model.location.LocationSource
import com.ralvolia.core.weather.database.model.location.WeatherLocationEntity

/**
 * Reads a single [WeatherLocationEntity] row, or null when there is none.
 * [id] 0 selects the most recently updated location, any other value the
 * active one.
 */
@Suppress("DEPRECATION")
class WeatherLocationReader(
  val `this`: WeatherDataDao_Impl,
  val id: Int,
) : Function1<SQLiteConnection, Any?> {
  override fun invoke(conn: SQLiteConnection): Any? {
    when (id) {
      0 -> {
        // Descending order with LIMIT 1 makes the single row the most recently updated location.
        val _sql: String = "SELECT * FROM weather_location ORDER BY last_updated DESC LIMIT 1"
        val _stmt: SQLiteStatement = conn.prepare(_sql)
        try {
          // Indices are looked up by column name, so the table's column order does not matter; a
          // missing column throws before any row is read.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
          val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
          val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
          val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
          val _columnIndexOfLon: Int = getColumnIndexOrThrow(_stmt, "lon")
          val _columnIndexOfRank: Int = getColumnIndexOrThrow(_stmt, "rank")
          val _columnIndexOfLastFetch: Int = getColumnIndexOrThrow(_stmt, "last_fetch")
          val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "last_updated")
          val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
          val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_active")
          val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sort_order")
          val _result: WeatherLocationEntity?
          if (_stmt.step()) {
            val _tmpId: String
            // Non-null columns are read directly; only state and country are checked with isNull
            // first.
            _tmpId = _stmt.getText(_columnIndexOfId)
            val _tmpName: String
            _tmpName = _stmt.getText(_columnIndexOfName)
            val _tmpState: String?
            if (_stmt.isNull(_columnIndexOfState)) {
              _tmpState = null
            } else {
              _tmpState = _stmt.getText(_columnIndexOfState)
            }
            val _tmpCountry: String?
            if (_stmt.isNull(_columnIndexOfCountry)) {
              _tmpCountry = null
            } else {
              _tmpCountry = _stmt.getText(_columnIndexOfCountry)
            }
            val _tmpLat: Double
            _tmpLat = _stmt.getDouble(_columnIndexOfLat)
            val _tmpLon: Double
            _tmpLon = _stmt.getDouble(_columnIndexOfLon)
            val _tmpRank: String
            _tmpRank = _stmt.getText(_columnIndexOfRank)
            val _tmpLastFetch: Long
            _tmpLastFetch = _stmt.getLong(_columnIndexOfLastFetch)
            val _tmpLastUpdated: Long
            _tmpLastUpdated = _stmt.getLong(_columnIndexOfLastUpdated)
            val _tmp: String
            _tmp = _stmt.getText(_columnIndexOfSource)
            val _tmpSource: LocationSource
            // source is stored as text and turned into a LocationSource by the DAO's converter.
            _tmpSource = `this`.converter.parseLocationSource(_tmp)
            val _tmpIsActive: Boolean
            // is_active is stored as an integer: 1 becomes true, 0 becomes false, and any other
            // non-zero value is also true.
            _tmpIsActive = _stmt.getLong(_columnIndexOfIsActive).toInt() != 0
            val _tmpSortOrder: Int
            // sort_order is read as a Long and narrowed with toInt, so values outside the Int
            // range wrap.
            _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
            _result =
                WeatherLocationEntity(_tmpId,_tmpName,_tmpState,_tmpCountry,_tmpLat,_tmpLon,_tmpRank,_tmpLastFetch,_tmpLastUpdated,_tmpSource,_tmpIsActive,_tmpSortOrder)
          } else {
            // For code 0, an empty table gives null.
            _result = null
          }
          return _result
        } finally {
          // Closing in finally releases the statement whether the read returns or throws.
          _stmt.close()
        }
      }
      else -> {
        // There is no ORDER BY here, so if several rows have is_active = 1, the query does not fix
        // which one is returned.
        val _sql: String = "SELECT * FROM weather_location WHERE is_active = 1 LIMIT 1"
        val _stmt: SQLiteStatement = conn.prepare(_sql)
        try {
          // From here on, the mapping matches the code 0 branch column for column.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
          val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
          val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
          val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
          val _columnIndexOfLon: Int = getColumnIndexOrThrow(_stmt, "lon")
          val _columnIndexOfRank: Int = getColumnIndexOrThrow(_stmt, "rank")
          val _columnIndexOfLastFetch: Int = getColumnIndexOrThrow(_stmt, "last_fetch")
          val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "last_updated")
          val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
          val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_active")
          val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sort_order")
          val _result: WeatherLocationEntity?
          if (_stmt.step()) {
            val _tmpId: String
            _tmpId = _stmt.getText(_columnIndexOfId)
            val _tmpName: String
            _tmpName = _stmt.getText(_columnIndexOfName)
            val _tmpState: String?
            if (_stmt.isNull(_columnIndexOfState)) {
              _tmpState = null
            } else {
              _tmpState = _stmt.getText(_columnIndexOfState)
            }
            val _tmpCountry: String?
            if (_stmt.isNull(_columnIndexOfCountry)) {
              _tmpCountry = null
            } else {
              _tmpCountry = _stmt.getText(_columnIndexOfCountry)
            }
            val _tmpLat: Double
            _tmpLat = _stmt.getDouble(_columnIndexOfLat)
            val _tmpLon: Double
            _tmpLon = _stmt.getDouble(_columnIndexOfLon)
            val _tmpRank: String
            _tmpRank = _stmt.getText(_columnIndexOfRank)
            val _tmpLastFetch: Long
            _tmpLastFetch = _stmt.getLong(_columnIndexOfLastFetch)
            val _tmpLastUpdated: Long
            _tmpLastUpdated = _stmt.getLong(_columnIndexOfLastUpdated)
            val _tmp: String
            _tmp = _stmt.getText(_columnIndexOfSource)
            val _tmpSource: LocationSource
            // This is the same converter step as in the code 0 branch; any exception it throws
            // still passes through the finally block.
            _tmpSource = `this`.converter.parseLocationSource(_tmp)
            val _tmpIsActive: Boolean
            _tmpIsActive = _stmt.getLong(_columnIndexOfIsActive).toInt() != 0
            val _tmpSortOrder: Int
            _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
            _result =
                WeatherLocationEntity(_tmpId,_tmpName,_tmpState,_tmpCountry,_tmpLat,_tmpLon,_tmpRank,_tmpLastFetch,_tmpLastUpdated,_tmpSource,_tmpIsActive,_tmpSortOrder)
          } else {
            // If no row has is_active = 1, the result is null.
            _result = null
          }
          return _result
        } finally {
          // The statement is released even when column lookup or conversion throws.
          _stmt.close()
        }
      }
    }
  }
}
