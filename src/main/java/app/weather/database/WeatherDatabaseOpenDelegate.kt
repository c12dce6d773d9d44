/*
 * Tells the Room runtime how to create, drop and check the SQLite schema of six tables: three
 * keyed by locationId and pos, one keyed by locationId alone, one keyed by id, and one keyed by id
 * and locationId. Room runs createAllTables on a new database and dropAllTables when it rebuilds
 * the schema destructively. It calls onPreMigrate and onPostMigrate around migrations, onOpen once
 * the connection is usable, and onValidateSchema to compare each live table with an expected
 * description built in code. The CREATE statements and the TableInfo entries describe the same
 * columns twice, so a change to a name, type, NOT NULL flag, default or key position has to be
 * made in both. The only state is the database reference, used in onOpen.
 */
package app.weather.database

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import com.ralvolia.core.weather.database.WeatherDatabase_Impl
import androidx.sqlite.SQLiteConnection
import app.util3.CommonUtils

/**
 * Keeps the six tables created in createAllTables and the schema checks in onValidateSchema in step. The
 * second string argument is the same text written into room_master_table in createAllTables, so the two
 * must change together.
 */
class WeatherDatabaseOpenDelegate(
  @JvmField val database: WeatherDatabase_Impl,
) : RoomOpenDelegate(6, "399569f52bd209a5383dc0aea3331137", "f072e6db42acd091f51706c346f8331d") {
  /**
   * Every statement uses IF NOT EXISTS, so running this against a database that already has a
   * table leaves that table as it is. An older layout would stay and only show up later in
   * onValidateSchema.
   */
  override fun createAllTables(connection: SQLiteConnection) {
    // locationId is the only key column, so the table holds at most one row per locationId. A
    // second insert for the same locationId either replaces the row or fails, depending on the
    // insert's conflict clause. Every other column is nullable with no default, so a row needs
    // nothing but its locationId.
    CommonUtils.executeSql(connection, "CREATE TABLE IF NOT EXISTS `weather_current` (`locationId` TEXT NOT NULL, `dt` INTEGER, `temp` REAL, `tempLow` REAL, `tempHigh` REAL, `feelsLike` REAL, `pressure` REAL, `humidity` REAL, `dewPoint` REAL, `uvi` REAL, `clouds` REAL, `sunrise` INTEGER, `sunset` INTEGER, `visibility` REAL, `windSpeed` REAL, `windDeg` REAL, `windGust` REAL, `weatherState` TEXT, `precipVol1h` REAL, `precipVol3h` REAL, `snowVol1h` REAL, `snowVol3h` REAL, PRIMARY KEY(`locationId`))")
    // The key is the pair (locationId, pos), so one location can have many rows told apart by pos.
    // For example, ('x', 0) and ('x', 1) coexist, while a second ('x', 1) clashes with the key.
    // pos is declared NOT NULL because SQLite would otherwise accept NULL in a non-INTEGER key
    // column.
    CommonUtils.executeSql(connection, "CREATE TABLE IF NOT EXISTS `weather_daily` (`locationId` TEXT NOT NULL, `pos` INTEGER NOT NULL, `dt` INTEGER, `sunrise` INTEGER, `sunset` INTEGER, `moonrise` INTEGER, `moonset` INTEGER, `moonPhase` REAL, `pressure` REAL, `humidity` REAL, `dewPoint` REAL, `windSpeed` REAL, `windDeg` REAL, `windGust` REAL, `clouds` REAL, `pop` REAL, `rain` REAL, `snow` REAL, `uvi` REAL, `weatherState` TEXT, `dayTemp` REAL, `min` REAL, `max` REAL, `nightTemp` REAL, `eveTemp` REAL, `mornTemp` REAL, `day` REAL, `night` REAL, `eve` REAL, `morn` REAL, PRIMARY KEY(`locationId`, `pos`))")
    // Same key shape as weather_daily, so rows for one location are again told apart by pos. The
    // columns overlap weather_current, but this table has pop and lacks tempLow, tempHigh, sunrise
    // and sunset.
    CommonUtils.executeSql(connection, "CREATE TABLE IF NOT EXISTS `weather_hourly` (`locationId` TEXT NOT NULL, `pos` INTEGER NOT NULL, `dt` INTEGER, `temp` REAL, `feelsLike` REAL, `pressure` REAL, `humidity` REAL, `dewPoint` REAL, `uvi` REAL, `clouds` REAL, `visibility` REAL, `windSpeed` REAL, `windDeg` REAL, `windGust` REAL, `pop` REAL, `weatherState` TEXT, `precipVol1h` REAL, `precipVol3h` REAL, `snowVol1h` REAL, `snowVol3h` REAL, PRIMARY KEY(`locationId`, `pos`))")
    // Only id, name, lat and lon are NOT NULL without a default, so an INSERT must give those
    // four. The six columns with DEFAULT may be left out: inserting just id, name, lat and lon
    // yields rank '', last_fetch 0, last_updated 0, source 'USER_SAVED', is_active 0 and
    // sort_order 0. state and country are the only nullable columns.
    CommonUtils.executeSql(connection, "CREATE TABLE IF NOT EXISTS `weather_location` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `state` TEXT, `country` TEXT, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `rank` TEXT NOT NULL DEFAULT '', `last_fetch` INTEGER NOT NULL DEFAULT 0, `last_updated` INTEGER NOT NULL DEFAULT 0, `source` TEXT NOT NULL DEFAULT 'USER_SAVED', `is_active` INTEGER NOT NULL DEFAULT 0, `sort_order` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))")
    // Same (locationId, pos) key as weather_daily and weather_hourly. last_fetch is the only
    // non-key column that is NOT NULL, and its DEFAULT 0 lets an insert leave it out. dt, aqi and
    // the eight REAL readings may all be NULL.
    CommonUtils.executeSql(connection, "CREATE TABLE IF NOT EXISTS `weather_air_pollution` (`locationId` TEXT NOT NULL, `pos` INTEGER NOT NULL, `dt` INTEGER, `aqi` INTEGER, `last_fetch` INTEGER NOT NULL DEFAULT 0, `co` REAL, `no` REAL, `no2` REAL, `o3` REAL, `so2` REAL, `pm2_5` REAL, `pm10` REAL, `nh3` REAL, PRIMARY KEY(`locationId`, `pos`))")
    // Every column is NOT NULL. locationId, start, end and tags have no default and must be
    // supplied; the rest fall back to '' or false. Because id defaults to '' and is part of the
    // key, an alert inserted without an id gets '', so only one such alert can exist per
    // locationId. Backtick quoting also lets the keyword END serve as a column name.
    CommonUtils.executeSql(connection, "CREATE TABLE IF NOT EXISTS `weather_alerts` (`id` TEXT NOT NULL DEFAULT '', `locationId` TEXT NOT NULL, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, `event` TEXT NOT NULL DEFAULT '', `sender` TEXT NOT NULL DEFAULT '', `senderName` TEXT NOT NULL DEFAULT '', `headline` TEXT NOT NULL DEFAULT '', `description` TEXT NOT NULL DEFAULT '', `instruction` TEXT NOT NULL DEFAULT '', `severity` TEXT NOT NULL DEFAULT '', `urgency` TEXT NOT NULL DEFAULT '', `tags` TEXT NOT NULL, `seen` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`id`, `locationId`))")
    // Created after the entity tables and also with IF NOT EXISTS, so a database that already has
    // this table keeps it and only its row is rewritten below.
    CommonUtils.executeSql(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
    // INSERT OR REPLACE on a fixed primary key keeps a single row. Running this again overwrites
    // identity_hash instead of failing on a duplicate id or adding a second row.
    CommonUtils.executeSql(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '399569f52bd209a5383dc0aea3331137')")
  }

  /**
   * Drops every entity table from createAllTables, so all stored weather, locations and alerts are lost.
   * IF EXISTS keeps a table that was never created from failing the call. room_master_table is not
   * in this list.
   */
  override fun dropAllTables(connection: SQLiteConnection) {
    // None of the six tables declares a foreign key, so the order of these drops has no effect on
    // whether each one succeeds.
    CommonUtils.executeSql(connection, "DROP TABLE IF EXISTS `weather_current`")
    CommonUtils.executeSql(connection, "DROP TABLE IF EXISTS `weather_daily`")
    CommonUtils.executeSql(connection, "DROP TABLE IF EXISTS `weather_hourly`")
    CommonUtils.executeSql(connection, "DROP TABLE IF EXISTS `weather_location`")
    CommonUtils.executeSql(connection, "DROP TABLE IF EXISTS `weather_air_pollution`")
    CommonUtils.executeSql(connection, "DROP TABLE IF EXISTS `weather_alerts`")
  }

  /**
   * Left empty: no rows are seeded after createAllTables, so every table starts with no data.
   */
  override fun onCreate(connection: SQLiteConnection): Unit {
  }

  /**
   * Runs on every open, including the first. It hands the connection to the database's
   * invalidation tracker, which Room uses to notice writes to these tables.
   */
  override fun onOpen(connection: SQLiteConnection) {
    database.initInvalidationTracker(connection)
  }

  /**
   * Nothing runs once a migration finishes, so no extra step follows the migration here.
   */
  override fun onPostMigrate(connection: SQLiteConnection): Unit {
  }

  /**
   * Runs before Room applies migration steps and removes FTS sync triggers from the connection.
   * None of the six tables created here is an FTS table.
   */
  override fun onPreMigrate(connection: SQLiteConnection) {
    androidx.room.util.dropFtsSyncTriggers(connection)
  }

  // Compares the expected schema of every table with the one found in the database.
  override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
    // Keys are column names, equal to each Column's own name. Map equality ignores insertion
    // order, so the put calls need not follow the order of the CREATE statement.
    val _columnsCurrentWeatherEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
    // The fourth argument is the column's place in the primary key, counting from 1; 0 means the
    // column is not part of the key. Here locationId is the whole key of weather_current, so it is
    // 1.
    _columnsCurrentWeatherEntity.put("locationId", TableInfo.Column("locationId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    // A nullable column passes false for notNull, 0 for key position and null for default,
    // matching a DDL column with neither NOT NULL nor DEFAULT. Making one NOT NULL in
    // createAllTables without flipping false to true here fails validation for this table.
    _columnsCurrentWeatherEntity.put("dt", TableInfo.Column("dt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentWeatherEntity.put("temp", TableInfo.Column("temp", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentWeatherEntity.put("tempLow", TableInfo.Column("tempLow", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentWeatherEntity.put("tempHigh", TableInfo.Column("tempHigh", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentWeatherEntity.put("feelsLike", TableInfo.Column("feelsLike", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentWeatherEntity.put("pressure", TableInfo.Column("pressure", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentWeatherEntity.put("humidity", TableInfo.Column("humidity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentWeatherEntity.put("dewPoint", TableInfo.Column("dewPoint", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentWeatherEntity.put("uvi", TableInfo.Column("uvi", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentWeatherEntity.put("clouds", TableInfo.Column("clouds", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    // sunrise and sunset are INTEGER like dt, unlike the REAL measurements around them. Each type
    // string must match the type written for that column in the CREATE statement.
    _columnsCurrentWeatherEntity.put("sunrise", TableInfo.Column("sunrise", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentWeatherEntity.put("sunset", TableInfo.Column("sunset", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentWeatherEntity.put("visibility", TableInfo.Column("visibility", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentWeatherEntity.put("windSpeed", TableInfo.Column("windSpeed", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentWeatherEntity.put("windDeg", TableInfo.Column("windDeg", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentWeatherEntity.put("windGust", TableInfo.Column("windGust", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentWeatherEntity.put("weatherState", TableInfo.Column("weatherState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentWeatherEntity.put("precipVol1h", TableInfo.Column("precipVol1h", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentWeatherEntity.put("precipVol3h", TableInfo.Column("precipVol3h", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentWeatherEntity.put("snowVol1h", TableInfo.Column("snowVol1h", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    // With locationId this map has 22 entries, one per column in the weather_current statement. An
    // extra or missing entry on either side makes the two TableInfo objects unequal.
    _columnsCurrentWeatherEntity.put("snowVol3h", TableInfo.Column("snowVol3h", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    // Both sets are empty because createAllTables declares no foreign keys or indices. An index added to
    // the table without adding it here would make the tables differ.
    val _foreignKeysCurrentWeatherEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesCurrentWeatherEntity: MutableSet<TableInfo.Index> = mutableSetOf()
    // The name given here must equal the one passed to TableInfo.read on the next line, since
    // TableInfo equality also compares table names.
    val _infoCurrentWeatherEntity: TableInfo = TableInfo("weather_current", _columnsCurrentWeatherEntity, _foreignKeysCurrentWeatherEntity, _indicesCurrentWeatherEntity)
    // The found schema comes from the live connection, so this reflects whatever an earlier
    // version or migration left behind, not just createAllTables.
    val _existingCurrentWeatherEntity: TableInfo = TableInfo.read(connection, "weather_current")
    // The check stops at the first table that differs. Tables after it are not read, and only this
    // one table appears in the failure message.
    if (!_infoCurrentWeatherEntity.equals(_existingCurrentWeatherEntity)) {
      // The message puts the expected and found descriptions one after the other. The class name
      // inside it is only text and plays no part in the comparison.
      return RoomOpenDelegate.ValidationResult(false, "weather_current(com.ralvolia.core.weather.database.model.onecall.CurrentWeatherEntity).\n Expected:\n" + _infoCurrentWeatherEntity + "\n Found:\n" + _existingCurrentWeatherEntity)
    }
    // Expected layout of weather_daily: 30 entries, matching the 30 columns of its CREATE
    // statement.
    val _columnsDailyWeatherEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsDailyWeatherEntity.put("locationId", TableInfo.Column("locationId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    // pos is 2 because createAllTables declares PRIMARY KEY(`locationId`, `pos`). Swapping the order
    // there would also require swapping 1 and 2 here.
    _columnsDailyWeatherEntity.put("pos", TableInfo.Column("pos", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
    // From dt onward every column is nullable with no default, so each entry repeats the false, 0,
    // null pattern.
    _columnsDailyWeatherEntity.put("dt", TableInfo.Column("dt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDailyWeatherEntity.put("sunrise", TableInfo.Column("sunrise", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDailyWeatherEntity.put("sunset", TableInfo.Column("sunset", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDailyWeatherEntity.put("moonrise", TableInfo.Column("moonrise", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDailyWeatherEntity.put("moonset", TableInfo.Column("moonset", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDailyWeatherEntity.put("moonPhase", TableInfo.Column("moonPhase", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDailyWeatherEntity.put("pressure", TableInfo.Column("pressure", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDailyWeatherEntity.put("humidity", TableInfo.Column("humidity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDailyWeatherEntity.put("dewPoint", TableInfo.Column("dewPoint", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDailyWeatherEntity.put("windSpeed", TableInfo.Column("windSpeed", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDailyWeatherEntity.put("windDeg", TableInfo.Column("windDeg", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDailyWeatherEntity.put("windGust", TableInfo.Column("windGust", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDailyWeatherEntity.put("clouds", TableInfo.Column("clouds", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDailyWeatherEntity.put("pop", TableInfo.Column("pop", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDailyWeatherEntity.put("rain", TableInfo.Column("rain", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDailyWeatherEntity.put("snow", TableInfo.Column("snow", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDailyWeatherEntity.put("uvi", TableInfo.Column("uvi", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDailyWeatherEntity.put("weatherState", TableInfo.Column("weatherState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    // dayTemp, nightTemp, eveTemp and mornTemp are separate REAL columns from day, night, eve and
    // morn. Renaming one means changing its CREATE text, its map key here and its Column name
    // together.
    _columnsDailyWeatherEntity.put("dayTemp", TableInfo.Column("dayTemp", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDailyWeatherEntity.put("min", TableInfo.Column("min", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDailyWeatherEntity.put("max", TableInfo.Column("max", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDailyWeatherEntity.put("nightTemp", TableInfo.Column("nightTemp", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDailyWeatherEntity.put("eveTemp", TableInfo.Column("eveTemp", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDailyWeatherEntity.put("mornTemp", TableInfo.Column("mornTemp", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDailyWeatherEntity.put("day", TableInfo.Column("day", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDailyWeatherEntity.put("night", TableInfo.Column("night", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDailyWeatherEntity.put("eve", TableInfo.Column("eve", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDailyWeatherEntity.put("morn", TableInfo.Column("morn", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysDailyWeatherEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesDailyWeatherEntity: MutableSet<TableInfo.Index> = mutableSetOf()
    // The foreign key and index sets are empty, as for weather_current, because this table's
    // CREATE statement declares neither.
    val _infoDailyWeatherEntity: TableInfo = TableInfo("weather_daily", _columnsDailyWeatherEntity, _foreignKeysDailyWeatherEntity, _indicesDailyWeatherEntity)
    val _existingDailyWeatherEntity: TableInfo = TableInfo.read(connection, "weather_daily")
    // weather_hourly and the later tables are checked only when this table matches.
    if (!_infoDailyWeatherEntity.equals(_existingDailyWeatherEntity)) {
      return RoomOpenDelegate.ValidationResult(false, "weather_daily(com.ralvolia.core.weather.database.model.onecall.DailyWeatherEntity).\n Expected:\n" + _infoDailyWeatherEntity + "\n Found:\n" + _existingDailyWeatherEntity)
    }
    // Expected layout of weather_hourly: 20 entries, one per column of its CREATE statement.
    val _columnsHourlyWeatherEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsHourlyWeatherEntity.put("locationId", TableInfo.Column("locationId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    // pos again takes key position 2 after locationId, following PRIMARY KEY(`locationId`, `pos`)
    // for this table.
    _columnsHourlyWeatherEntity.put("pos", TableInfo.Column("pos", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsHourlyWeatherEntity.put("dt", TableInfo.Column("dt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsHourlyWeatherEntity.put("temp", TableInfo.Column("temp", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsHourlyWeatherEntity.put("feelsLike", TableInfo.Column("feelsLike", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsHourlyWeatherEntity.put("pressure", TableInfo.Column("pressure", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsHourlyWeatherEntity.put("humidity", TableInfo.Column("humidity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsHourlyWeatherEntity.put("dewPoint", TableInfo.Column("dewPoint", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsHourlyWeatherEntity.put("uvi", TableInfo.Column("uvi", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsHourlyWeatherEntity.put("clouds", TableInfo.Column("clouds", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsHourlyWeatherEntity.put("visibility", TableInfo.Column("visibility", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsHourlyWeatherEntity.put("windSpeed", TableInfo.Column("windSpeed", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsHourlyWeatherEntity.put("windDeg", TableInfo.Column("windDeg", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsHourlyWeatherEntity.put("windGust", TableInfo.Column("windGust", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    // pop exists here and in weather_daily but not in weather_current, so copying a column list
    // between these tables must account for it.
    _columnsHourlyWeatherEntity.put("pop", TableInfo.Column("pop", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsHourlyWeatherEntity.put("weatherState", TableInfo.Column("weatherState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsHourlyWeatherEntity.put("precipVol1h", TableInfo.Column("precipVol1h", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsHourlyWeatherEntity.put("precipVol3h", TableInfo.Column("precipVol3h", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsHourlyWeatherEntity.put("snowVol1h", TableInfo.Column("snowVol1h", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsHourlyWeatherEntity.put("snowVol3h", TableInfo.Column("snowVol3h", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysHourlyWeatherEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesHourlyWeatherEntity: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoHourlyWeatherEntity: TableInfo = TableInfo("weather_hourly", _columnsHourlyWeatherEntity, _foreignKeysHourlyWeatherEntity, _indicesHourlyWeatherEntity)
    val _existingHourlyWeatherEntity: TableInfo = TableInfo.read(connection, "weather_hourly")
    // If this table differs, the method returns before weather_location is read.
    if (!_infoHourlyWeatherEntity.equals(_existingHourlyWeatherEntity)) {
      return RoomOpenDelegate.ValidationResult(false, "weather_hourly(com.ralvolia.core.weather.database.model.onecall.HourlyWeatherEntity).\n Expected:\n" + _infoHourlyWeatherEntity + "\n Found:\n" + _existingHourlyWeatherEntity)
    }
    // Expected layout of weather_location: 12 entries, mixing required columns without defaults,
    // two nullable ones and six with defaults.
    val _columnsWeatherLocationEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsWeatherLocationEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    // name, lat and lon pass true with key position 0: NOT NULL but outside the key. Their default
    // is null because their DDL gives none, so inserts must supply them.
    _columnsWeatherLocationEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsWeatherLocationEntity.put("state", TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsWeatherLocationEntity.put("country", TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsWeatherLocationEntity.put("lat", TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsWeatherLocationEntity.put("lon", TableInfo.Column("lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    // The defaults here are the same text as in createAllTables, quotes included: "''" for an empty
    // string and "'USER_SAVED'" for a text literal. Keep the two in step when changing a default.
    _columnsWeatherLocationEntity.put("rank", TableInfo.Column("rank", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
    _columnsWeatherLocationEntity.put("last_fetch", TableInfo.Column("last_fetch", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
    _columnsWeatherLocationEntity.put("last_updated", TableInfo.Column("last_updated", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
    _columnsWeatherLocationEntity.put("source", TableInfo.Column("source", "TEXT", true, 0, "'USER_SAVED'", TableInfo.CREATED_FROM_ENTITY))
    // is_active and sort_order carry the same "0" default text as last_fetch and last_updated,
    // matching DEFAULT 0 in each of their DDL entries.
    _columnsWeatherLocationEntity.put("is_active", TableInfo.Column("is_active", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
    _columnsWeatherLocationEntity.put("sort_order", TableInfo.Column("sort_order", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysWeatherLocationEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesWeatherLocationEntity: MutableSet<TableInfo.Index> = mutableSetOf()
    // Built from the same column map, empty foreign key set and empty index set pattern as the
    // earlier tables.
    val _infoWeatherLocationEntity: TableInfo = TableInfo("weather_location", _columnsWeatherLocationEntity, _foreignKeysWeatherLocationEntity, _indicesWeatherLocationEntity)
    val _existingWeatherLocationEntity: TableInfo = TableInfo.read(connection, "weather_location")
    // A mismatch here stops the check before weather_air_pollution and weather_alerts are read.
    if (!_infoWeatherLocationEntity.equals(_existingWeatherLocationEntity)) {
      return RoomOpenDelegate.ValidationResult(false, "weather_location(com.ralvolia.core.weather.database.model.location.WeatherLocationEntity).\n Expected:\n" + _infoWeatherLocationEntity + "\n Found:\n" + _existingWeatherLocationEntity)
    }
    // Expected layout of weather_air_pollution: 13 entries, one per column of its CREATE
    // statement.
    val _columnsAirPollutionEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsAirPollutionEntity.put("locationId", TableInfo.Column("locationId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAirPollutionEntity.put("pos", TableInfo.Column("pos", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAirPollutionEntity.put("dt", TableInfo.Column("dt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    // aqi is INTEGER while the pollutant readings are REAL; each type string must match the DDL
    // column by column.
    _columnsAirPollutionEntity.put("aqi", TableInfo.Column("aqi", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    // last_fetch has the same NOT NULL DEFAULT 0 definition as in weather_location, so its Column
    // entry is identical to that one.
    _columnsAirPollutionEntity.put("last_fetch", TableInfo.Column("last_fetch", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
    _columnsAirPollutionEntity.put("co", TableInfo.Column("co", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAirPollutionEntity.put("no", TableInfo.Column("no", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAirPollutionEntity.put("no2", TableInfo.Column("no2", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAirPollutionEntity.put("o3", TableInfo.Column("o3", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAirPollutionEntity.put("so2", TableInfo.Column("so2", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAirPollutionEntity.put("pm2_5", TableInfo.Column("pm2_5", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAirPollutionEntity.put("pm10", TableInfo.Column("pm10", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAirPollutionEntity.put("nh3", TableInfo.Column("nh3", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysAirPollutionEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesAirPollutionEntity: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoAirPollutionEntity: TableInfo = TableInfo("weather_air_pollution", _columnsAirPollutionEntity, _foreignKeysAirPollutionEntity, _indicesAirPollutionEntity)
    val _existingAirPollutionEntity: TableInfo = TableInfo.read(connection, "weather_air_pollution")
    if (!_infoAirPollutionEntity.equals(_existingAirPollutionEntity)) {
      // Reached only if the first four tables all matched.
      return RoomOpenDelegate.ValidationResult(false, "weather_air_pollution(com.ralvolia.core.weather.database.model.airpollution.AirPollutionEntity).\n Expected:\n" + _infoAirPollutionEntity + "\n Found:\n" + _existingAirPollutionEntity)
    }
    // Expected layout of weather_alerts: 14 entries, every one with notNull true, matching the
    // all-NOT NULL CREATE statement.
    val _columnsWeatherAlertsEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
    // Here id is 1 and locationId is 2, the reverse of the other per-location tables. This follows
    // PRIMARY KEY(`id`, `locationId`) in createAllTables.
    _columnsWeatherAlertsEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, "''", TableInfo.CREATED_FROM_ENTITY))
    // locationId is a key column with no default, while id in the same key has default ''.
    // notNull, key position and default are compared separately for each column.
    _columnsWeatherAlertsEntity.put("locationId", TableInfo.Column("locationId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
    // start and end are NOT NULL with no default, so inserts must supply them, as with tags below.
    _columnsWeatherAlertsEntity.put("start", TableInfo.Column("start", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsWeatherAlertsEntity.put("end", TableInfo.Column("end", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsWeatherAlertsEntity.put("event", TableInfo.Column("event", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
    _columnsWeatherAlertsEntity.put("sender", TableInfo.Column("sender", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
    _columnsWeatherAlertsEntity.put("senderName", TableInfo.Column("senderName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
    _columnsWeatherAlertsEntity.put("headline", TableInfo.Column("headline", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
    _columnsWeatherAlertsEntity.put("description", TableInfo.Column("description", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
    _columnsWeatherAlertsEntity.put("instruction", TableInfo.Column("instruction", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
    _columnsWeatherAlertsEntity.put("severity", TableInfo.Column("severity", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
    _columnsWeatherAlertsEntity.put("urgency", TableInfo.Column("urgency", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
    // tags is NOT NULL with a null expected default because its DDL gives none. Every other TEXT
    // column in this table defaults to ''.
    _columnsWeatherAlertsEntity.put("tags", TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    // The expected default is the literal text "false", matching DEFAULT false in createAllTables.
    // Replacing it with 0 in only one of the two places would make the schemas differ.
    _columnsWeatherAlertsEntity.put("seen", TableInfo.Column("seen", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysWeatherAlertsEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesWeatherAlertsEntity: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoWeatherAlertsEntity: TableInfo = TableInfo("weather_alerts", _columnsWeatherAlertsEntity, _foreignKeysWeatherAlertsEntity, _indicesWeatherAlertsEntity)
    val _existingWeatherAlertsEntity: TableInfo = TableInfo.read(connection, "weather_alerts")
    if (!_infoWeatherAlertsEntity.equals(_existingWeatherAlertsEntity)) {
      // weather_alerts is the last table checked, so a mismatch here means the five before it
      // matched.
      return RoomOpenDelegate.ValidationResult(false, "weather_alerts(com.ralvolia.core.weather.database.model.onecall.WeatherAlertsEntity).\n Expected:\n" + _infoWeatherAlertsEntity + "\n Found:\n" + _existingWeatherAlertsEntity)
    }
    // Reached only when all six tables equal their expected descriptions; a passing result carries
    // no message.
    return RoomOpenDelegate.ValidationResult(true, null)
  }
}
