/*
 * Runs one fixed database query, or one small map update, chosen by a numeric task code and fed a
 * single string argument, with the result handed back as an untyped value. A caller builds the
 * object with the string and a code, then passes in a connection, a database or a parameter map,
 * depending on the task. Most tasks bind the string as the only placeholder of a prepared
 * statement on an androidx SQLiteConnection. Read tasks turn result rows into entity objects, and
 * write tasks return Unit. No state is kept between calls apart from the two fields set at
 * construction.
 */
package app.cache.queries

import androidx.room.util.getColumnIndexOrThrow
import app.newsstate.ArticleStateEntity
import app.newsstate.SourcePreferenceEntity
import reactions.ArticleReaction
import com.ralvolia.core.weather.database.dao.WeatherDataDao_Impl
import com.ralvolia.core.weather.database.model.airpollution.AirPollutionComponents
import com.ralvolia.core.weather.database.model.airpollution.AirPollutionEntity
import com.ralvolia.core.weather.database.model.onecall.CurrentWeatherEntity
import com.ralvolia.core.weather.database.model.onecall.DailyWeatherEntity
import com.ralvolia.core.database.weather.model.onecall.FeelsLike
import com.ralvolia.core.database.weather.model.onecall.HourlyWeatherEntity
import com.ralvolia.core.database.weather.model.onecall.Rain
import com.ralvolia.core.database.weather.model.onecall.Snow
import com.ralvolia.core.database.weather.model.onecall.Temp
import com.ralvolia.core.database.weather.model.onecall.WeatherAlertsEntity
import com.ralvolia.feature.cpa.installs.model.CpaInstallEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import crypto.WeatherStateConverter
import java.io.StringReader

/**
 * A function object, so one instance can be handed wherever a lambda from one untyped input to one
 * untyped output is expected; the input is the execution context and the output is the task's
 * result.
 */
class DatabaseTask : (Any?) -> Any? {
  /**
   * Picks the task run by invoke: 0 through 21 map to named tasks, and every other value, negative
   * ones included, falls through to the article reaction lookup.
   */
  val taskId: Int
  /**
   * The single string every task uses: bound as the one SQL parameter, run as SQL text by task 5,
   * or stored as a map value by tasks 6 and 21.
   */
  val argument: String

  /**
   * Sets only the two fields. The argument comes first and the code second, so new
   * DatabaseTask("x", 3) runs incrementClickCount with source id "x".
   */
  constructor(argument: String, taskId: Int) {
    this.taskId = taskId
    this.argument = argument
  }

  /**
   * Same effect as the two-argument constructor; the dao parameter is not kept in any field.
   */
  constructor(argument: String, dao: WeatherDataDao_Impl, taskId: Int) {
    this.taskId = taskId
    this.argument = argument
  }

  /**
   * The input's required type depends on the code: task 5 needs a SupportSQLiteDatabase, tasks 6
   * and 21 need a mutable string-keyed map, and every other code needs a SQLiteConnection. Any
   * other input makes the cast inside the chosen method throw ClassCastException.
   */
  override fun invoke(p1: Any?): Any? {
    // A single when expression picks the method and returns its value unchanged. For example,
    // taskId 12 returns a list of hourly rows, while taskId 22 or 99 returns an ArticleReaction or
    // null.
    return when (taskId) {
      0 -> recordNotification(p1)
      1 -> wasNotificationShown(p1)
      2 -> articleState(p1)
      3 -> incrementClickCount(p1)
      4 -> sourcePreference(p1)
      5 -> executeSql(p1)
      6 -> putKeyParam(p1)
      7 -> deleteAirPollution(p1)
      8 -> loadAlerts(p1)
      9 -> loadDailyWeather(p1)
      10 -> deleteCurrentWeather(p1)
      11 -> deleteHourlyWeather(p1)
      12 -> loadHourlyWeather(p1)
      13 -> deleteDailyWeather(p1)
      14 -> loadAirPollution(p1)
      15 -> markLocationAsAccessed(p1)
      16 -> loadCurrentWeather(p1)
      17 -> getInstallByPackageName(p1)
      18 -> deleteMetricsByName(p1)
      19 -> getDailyLaunchCount(p1)
      20 -> getMonthlyLaunchCount(p1)
      21 -> putShortcutTypeParam(p1)
      else -> articleReactionByUid(p1)
    }
  }

  /**
   * Records that a notification for a specific page URL was shown to the user.
   */
  private fun recordNotification(p: Any?): Any? {
    // Each statement is closed by use when the block ends, even if binding or stepping throws, so
    // no prepared statement outlives the call.
    val conn = p as androidx.sqlite.SQLiteConnection
    // The shown time is not taken from the caller; SQLite computes it when the insert runs, as the
    // current Unix time in seconds.
    val sql = "INSERT INTO notification_records (pageUrl, shownAt) VALUES (?, (STRFTIME('%s', 'now')))"
    // The result of use is returned, which here is the Unit at the end of the block.
    return conn.prepare(sql).use { stmt ->
      stmt.bindText(1, argument)
      // One step runs the insert; its boolean result is ignored because an INSERT produces no
      // rows.
      stmt.step()
      Unit
    }

  }

  /**
   * Checks if a notification for a specific page URL has already been shown.
   * @return The number of times this page URL has triggered a notification.
   */
  private fun wasNotificationShown(p: Any?): Any? {
    // The count grows by one for every recordNotification call with the same URL, since that
    // insert adds a new row each time.
    val conn = p as androidx.sqlite.SQLiteConnection
    // COUNT(*) yields exactly one row even when nothing matches, so a never-seen URL gives 0
    // rather than no row.
    val sql = "SELECT COUNT(*) FROM notification_records WHERE pageUrl = ?"
    return conn.prepare(sql).use { stmt ->
      stmt.bindText(1, argument)
      // The Long count is narrowed to Int. The else branch gives 0 if step finds no row, which the
      // aggregate query does not normally cause.
      if (stmt.step()) stmt.getLong(0).toInt() else 0
    }

  }

  /**
   * Gets the state of a single article with a given URL.
   * @return The [ArticleStateEntity] for the article, or null if not found.
   */
  private fun articleState(p: Any?): Any? {
    // Reads at most one row. If several rows shared a URL, only the first row SQLite returns would
    // be used.
    val conn = p as androidx.sqlite.SQLiteConnection
    // SELECT * makes the column positions depend on the table layout, so each index is looked up
    // by name below rather than assumed.
    val sql = "SELECT * FROM article_state WHERE article_url = ?"
    return conn.prepare(sql).use { stmt ->
      stmt.bindText(1, argument)
      // Column lookups happen once, before any step, and fail at once if a named column is missing
      // from the result. Later reads reuse these indexes.
      val _columnIndexOfArticleUrl = getColumnIndexOrThrow(
        stmt, "article_url")
      val _columnIndexOfIsRead = getColumnIndexOrThrow(
        stmt, "is_read")
      val _columnIndexOfIsSeen = getColumnIndexOrThrow(
        stmt, "is_seen")
      val _columnIndexOfIsBookmarked = getColumnIndexOrThrow(
        stmt, "is_bookmarked")
      val _columnIndexOfTitle = getColumnIndexOrThrow(
        stmt, "title")
      val _columnIndexOfImageUrl = getColumnIndexOrThrow(
        stmt, "image_url")
      val _columnIndexOfDatePublished = getColumnIndexOrThrow(
        stmt, "date_published")
      val _columnIndexOfSourceName = getColumnIndexOrThrow(
        stmt, "source_name")
      val _columnIndexOfSourceIconUrl = getColumnIndexOrThrow(
        stmt, "source_icon_url")
      // Stays null unless a row is found, so a URL with no stored state returns null instead of
      // throwing.
      val _result: ArticleStateEntity?
      if (stmt.step()) {
        val _tmpArticleUrl: kotlin.String
        _tmpArticleUrl = stmt.getText(_columnIndexOfArticleUrl)
        val _tmpIsRead: kotlin.Boolean
        val _tmp: kotlin.Int
        // The three flag columns are stored as integers, and any nonzero value counts as true: 1
        // or 2 gives true, and 0 gives false.
        _tmp = stmt.getLong(_columnIndexOfIsRead).toInt()
        _tmpIsRead = _tmp != 0
        val _tmpIsSeen: kotlin.Boolean
        val _tmp_1: kotlin.Int
        _tmp_1 = stmt.getLong(_columnIndexOfIsSeen).toInt()
        _tmpIsSeen = _tmp_1 != 0
        val _tmpIsBookmarked: kotlin.Boolean
        val _tmp_2: kotlin.Int
        _tmp_2 = stmt.getLong(_columnIndexOfIsBookmarked).toInt()
        _tmpIsBookmarked = _tmp_2 != 0
        // Title, image URL, source name and icon URL are checked with isNull first so a NULL
        // column becomes a Kotlin null instead of being read as text.
        val _tmpTitle: kotlin.String?
        if (stmt.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = stmt.getText(_columnIndexOfTitle)
        }
        val _tmpImageUrl: kotlin.String?
        if (stmt.isNull(_columnIndexOfImageUrl)) {
          _tmpImageUrl = null
        } else {
          _tmpImageUrl = stmt.getText(_columnIndexOfImageUrl)
        }
        // The published date is read without a null check, so it is taken as a non-null Long.
        val _tmpDatePublished: kotlin.Long
        _tmpDatePublished = stmt.getLong(_columnIndexOfDatePublished)
        val _tmpSourceName: kotlin.String?
        if (stmt.isNull(_columnIndexOfSourceName)) {
          _tmpSourceName = null
        } else {
          _tmpSourceName = stmt.getText(_columnIndexOfSourceName)
        }
        val _tmpSourceIconUrl: kotlin.String?
        if (stmt.isNull(_columnIndexOfSourceIconUrl)) {
          _tmpSourceIconUrl = null
        } else {
          _tmpSourceIconUrl = stmt.getText(_columnIndexOfSourceIconUrl)
        }
        // The arguments follow the entity's constructor order, which differs from the column
        // lookup order only by position; reordering either side would mix up fields.
        _result = ArticleStateEntity(_tmpArticleUrl,_tmpIsRead,_tmpIsSeen,_tmpIsBookmarked,_tmpTitle,_tmpImageUrl,_tmpDatePublished,_tmpSourceName,_tmpSourceIconUrl)
      } else {
        _result = null
      }
      _result
    }

  }

  /**
   * Increments the click count for a given source.
   */
  private fun incrementClickCount(p: Any?): Any? {
    // Only adds one to an existing row. If no row has this source id, nothing changes and no row
    // is created.
    val conn = p as androidx.sqlite.SQLiteConnection
    // The increment happens inside SQLite in one statement, so the value is never read into Kotlin
    // first. A count of 4 becomes 5.
    val sql = "UPDATE source_preference SET click_count = click_count + 1 WHERE source_id = ?"
    return conn.prepare(sql).use { stmt ->
      stmt.bindText(1, argument)
      // The step result is discarded; the caller gets no word on whether any row matched.
      stmt.step()
      Unit
    }

  }

  /**
   * Gets a preference for a specific source by its unique ID.
   * @return The [SourcePreferenceEntity] for the source, or null if not found.
   */
  private fun sourcePreference(p: Any?): Any? {
    val conn = p as androidx.sqlite.SQLiteConnection
    // Like articleState, returns only the first matching row and null when none matches.
    val sql = "SELECT * FROM source_preference WHERE source_id = ?"
    return conn.prepare(sql).use { stmt ->
      stmt.bindText(1, argument)
      val _columnIndexOfSourceId = getColumnIndexOrThrow(
        stmt, "source_id")
      val _columnIndexOfSourceName = getColumnIndexOrThrow(
        stmt, "source_name")
      val _columnIndexOfIconUrl = getColumnIndexOrThrow(
        stmt, "icon_url")
      val _columnIndexOfIsFollowed = getColumnIndexOrThrow(
        stmt, "is_followed")
      val _columnIndexOfIsBlocked = getColumnIndexOrThrow(
        stmt, "is_blocked")
      val _columnIndexOfClickCount = getColumnIndexOrThrow(
        stmt, "click_count")
      // Null when the source id has no row, so a caller must handle both a stored preference and a
      // missing one.
      val _result: SourcePreferenceEntity?
      if (stmt.step()) {
        val _tmpSourceId: kotlin.String
        // Source id and name are read as non-null text, while only the icon URL is allowed to be
        // NULL.
        _tmpSourceId = stmt.getText(_columnIndexOfSourceId)
        val _tmpSourceName: kotlin.String
        _tmpSourceName = stmt.getText(_columnIndexOfSourceName)
        val _tmpIconUrl: kotlin.String?
        if (stmt.isNull(_columnIndexOfIconUrl)) {
          _tmpIconUrl = null
        } else {
          _tmpIconUrl = stmt.getText(_columnIndexOfIconUrl)
        }
        val _tmpIsFollowed: kotlin.Boolean
        val _tmp: kotlin.Int
        _tmp = stmt.getLong(_columnIndexOfIsFollowed).toInt()
        _tmpIsFollowed = _tmp != 0
        val _tmpIsBlocked: kotlin.Boolean
        val _tmp_1: kotlin.Int
        _tmp_1 = stmt.getLong(_columnIndexOfIsBlocked).toInt()
        _tmpIsBlocked = _tmp_1 != 0
        val _tmpClickCount: kotlin.Int
        // Narrowed from Long to Int; a stored value above Int range keeps only its low 32 bits.
        _tmpClickCount = stmt.getLong(_columnIndexOfClickCount).toInt()
        _result = SourcePreferenceEntity(_tmpSourceId,_tmpSourceName,_tmpIconUrl,_tmpIsFollowed,_tmpIsBlocked,_tmpClickCount)
      } else {
        _result = null
      }
      _result
    }

  }

  /**
   * Executes the argument as a single SQL statement.
   */
  private fun executeSql(p: Any?): Any? {
    // Unlike the other database tasks, this one uses a SupportSQLiteDatabase rather than a
    // SQLiteConnection, and nothing is bound.
    val db = p as androidx.sqlite.db.SupportSQLiteDatabase
    // The whole argument string is the SQL text run here, with no result and no parameters.
    db.execSQL(argument)
    return Unit
  }

  /**
   * Adds the argument as the "key" parameter of a logged event.
   */
  @Suppress("UNCHECKED_CAST")
  private fun putKeyParam(p: Any?): Any? {
    // The caller's map is changed in place; nothing is returned apart from Unit.
    val params = p as MutableMap<String, Any?>
    // Overwrites any earlier value under the same key, so calling this twice leaves only the
    // second argument.
    params["key"] = argument
    return Unit
  }

  /**
   * Removes every air-pollution row stored under the location id in the argument. A location with
   * no rows is left as it is, and no error occurs.
   */
  private fun deleteAirPollution(p: Any?): Any? {
    val conn = p as androidx.sqlite.SQLiteConnection
    // Binding the id as a parameter matches it as one exact value, so characters in the id are not
    // read as SQL.
    val sql = "DELETE FROM weather_air_pollution WHERE locationId=?"
    return conn.prepare(sql).use { stmt ->
      stmt.bindText(1, argument)
      stmt.step()
      Unit
    }

  }

  /**
   * Returns all alert rows for one location as a list, ordered by their start column, and an empty
   * list when none match.
   */
  private fun loadAlerts(p: Any?): Any? {
    val conn = p as androidx.sqlite.SQLiteConnection
    // ORDER BY start fixes the list order: alerts starting at 100 and 50 come back as the one at
    // 50, then the one at 100.
    val sql = "SELECT * FROM weather_alerts WHERE locationId=? ORDER BY start"
    return conn.prepare(sql).use { stmt ->
      stmt.bindText(1, argument)
      val _columnIndexOfId = getColumnIndexOrThrow(
        stmt, "id")
      val _columnIndexOfLocationId = getColumnIndexOrThrow(
        stmt, "locationId")
      val _columnIndexOfStart = getColumnIndexOrThrow(
        stmt, "start")
      val _columnIndexOfEnd = getColumnIndexOrThrow(
        stmt, "end")
      val _columnIndexOfEvent = getColumnIndexOrThrow(
        stmt, "event")
      val _columnIndexOfSender = getColumnIndexOrThrow(
        stmt, "sender")
      val _columnIndexOfSenderName = getColumnIndexOrThrow(
        stmt, "senderName")
      val _columnIndexOfHeadline = getColumnIndexOrThrow(
        stmt, "headline")
      val _columnIndexOfDescription = getColumnIndexOrThrow(
        stmt, "description")
      val _columnIndexOfInstruction = getColumnIndexOrThrow(
        stmt, "instruction")
      val _columnIndexOfSeverity = getColumnIndexOrThrow(
        stmt, "severity")
      val _columnIndexOfUrgency = getColumnIndexOrThrow(
        stmt, "urgency")
      val _columnIndexOfTags = getColumnIndexOrThrow(
        stmt, "tags")
      val _columnIndexOfSeen = getColumnIndexOrThrow(
        stmt, "seen")
      // Starts empty and stays empty if the location has no alerts; the method returns a list,
      // never null.
      val _result: MutableList<WeatherAlertsEntity> = mutableListOf()
      // Each step moves to the next row until it returns false, so every matching row becomes one
      // list element in query order.
      while (stmt.step()) {
        val _item: WeatherAlertsEntity
        val _tmpId: kotlin.String
        _tmpId = stmt.getText(_columnIndexOfId)
        val _tmpLocationId: kotlin.String
        _tmpLocationId = stmt.getText(_columnIndexOfLocationId)
        val _tmpStart: kotlin.Long
        _tmpStart = stmt.getLong(_columnIndexOfStart)
        val _tmpEnd: kotlin.Long
        _tmpEnd = stmt.getLong(_columnIndexOfEnd)
        val _tmpEvent: kotlin.String
        _tmpEvent = stmt.getText(_columnIndexOfEvent)
        val _tmpSender: kotlin.String
        _tmpSender = stmt.getText(_columnIndexOfSender)
        val _tmpSenderName: kotlin.String
        _tmpSenderName = stmt.getText(_columnIndexOfSenderName)
        val _tmpHeadline: kotlin.String
        _tmpHeadline = stmt.getText(_columnIndexOfHeadline)
        val _tmpDescription: kotlin.String
        _tmpDescription = stmt.getText(_columnIndexOfDescription)
        val _tmpInstruction: kotlin.String
        _tmpInstruction = stmt.getText(_columnIndexOfInstruction)
        val _tmpSeverity: kotlin.String
        _tmpSeverity = stmt.getText(_columnIndexOfSeverity)
        val _tmpUrgency: kotlin.String
        _tmpUrgency = stmt.getText(_columnIndexOfUrgency)
        val _tmpTags: kotlin.collections.List<kotlin.String>
        val _tmp: kotlin.String
        // The raw tags text is read first and parsed separately, so a bad value affects only this
        // field and not the rest of the row.
        _tmp = stmt.getText(_columnIndexOfTags)
        // Tags are stored as a JSON array; unparsable or null values become an empty list.
        _tmpTags = try {
          // An anonymous TypeToken subclass keeps the full List<String> type, which plain
          // List::class would lose to erasure, so Gson builds a list of strings.
          val listType = object : TypeToken<List<String>>() {}.type
          @Suppress("UNCHECKED_CAST")
          val listToken = TypeToken.get(listType) as TypeToken<List<String>>
          // A stored value of ["storm","coast"] becomes listOf("storm", "coast"). JSON text null
          // makes Gson return null, and the !! then throws, which the catch turns into an empty
          // list.
          Gson().fromJson(StringReader(_tmp), listToken)!!
        } catch (e: Exception) {
          emptyList()
        }
        val _tmpSeen: kotlin.Boolean
        val _tmp_1: kotlin.Int
        // The seen flag follows the same rule as the other flags: any nonzero integer means true.
        _tmp_1 = stmt.getLong(_columnIndexOfSeen).toInt()
        _tmpSeen = _tmp_1 != 0
        _item = WeatherAlertsEntity(_tmpId,_tmpLocationId,_tmpStart,_tmpEnd,_tmpEvent,_tmpSender,_tmpSenderName,_tmpHeadline,_tmpDescription,_tmpInstruction,_tmpSeverity,_tmpUrgency,_tmpTags,_tmpSeen)
        _result.add(_item)
      }
      _result
    }

  }

  /**
   * Returns all daily forecast rows for one location ordered by pos, each folded into a
   * DailyWeatherEntity with its grouped sub-objects.
   */
  private fun loadDailyWeather(p: Any?): Any? {
    val conn = p as androidx.sqlite.SQLiteConnection
    // Sorting by pos keeps the forecast days in the stored sequence; rows with pos 2, 0, 1 come
    // back as 0, 1, 2.
    val sql = "SELECT * FROM weather_daily WHERE locationId=? ORDER BY pos"
    return conn.prepare(sql).use { stmt ->
      stmt.bindText(1, argument)
      val _columnIndexOfLocationId = getColumnIndexOrThrow(
        stmt, "locationId")
      val _columnIndexOfPos = getColumnIndexOrThrow(
        stmt, "pos")
      val _columnIndexOfDt = getColumnIndexOrThrow(
        stmt, "dt")
      val _columnIndexOfSunrise = getColumnIndexOrThrow(
        stmt, "sunrise")
      val _columnIndexOfSunset = getColumnIndexOrThrow(
        stmt, "sunset")
      val _columnIndexOfMoonrise = getColumnIndexOrThrow(
        stmt, "moonrise")
      val _columnIndexOfMoonset = getColumnIndexOrThrow(
        stmt, "moonset")
      val _columnIndexOfMoonPhase = getColumnIndexOrThrow(
        stmt, "moonPhase")
      val _columnIndexOfPressure = getColumnIndexOrThrow(
        stmt, "pressure")
      val _columnIndexOfHumidity = getColumnIndexOrThrow(
        stmt, "humidity")
      val _columnIndexOfDewPoint = getColumnIndexOrThrow(
        stmt, "dewPoint")
      val _columnIndexOfWindSpeed = getColumnIndexOrThrow(
        stmt, "windSpeed")
      val _columnIndexOfWindDeg = getColumnIndexOrThrow(
        stmt, "windDeg")
      val _columnIndexOfWindGust = getColumnIndexOrThrow(
        stmt, "windGust")
      val _columnIndexOfClouds = getColumnIndexOrThrow(
        stmt, "clouds")
      val _columnIndexOfPop = getColumnIndexOrThrow(
        stmt, "pop")
      val _columnIndexOfRain = getColumnIndexOrThrow(
        stmt, "rain")
      val _columnIndexOfSnow = getColumnIndexOrThrow(
        stmt, "snow")
      val _columnIndexOfUvi = getColumnIndexOrThrow(
        stmt, "uvi")
      val _columnIndexOfWeatherState = getColumnIndexOrThrow(
        stmt, "weatherState")
      val _columnIndexOfDayTemp = getColumnIndexOrThrow(
        stmt, "dayTemp")
      val _columnIndexOfMin = getColumnIndexOrThrow(
        stmt, "min")
      val _columnIndexOfMax = getColumnIndexOrThrow(
        stmt, "max")
      val _columnIndexOfNightTemp = getColumnIndexOrThrow(
        stmt, "nightTemp")
      val _columnIndexOfEveTemp = getColumnIndexOrThrow(
        stmt, "eveTemp")
      val _columnIndexOfMornTemp = getColumnIndexOrThrow(
        stmt, "mornTemp")
      val _columnIndexOfDay = getColumnIndexOrThrow(
        stmt, "day")
      val _columnIndexOfNight = getColumnIndexOrThrow(
        stmt, "night")
      val _columnIndexOfEve = getColumnIndexOrThrow(
        stmt, "eve")
      val _columnIndexOfMorn = getColumnIndexOrThrow(
        stmt, "morn")
      val _result: MutableList<DailyWeatherEntity> = mutableListOf()
      while (stmt.step()) {
        val _item: DailyWeatherEntity
        val _tmpLocationId: kotlin.String
        _tmpLocationId = stmt.getText(_columnIndexOfLocationId)
        val _tmpPos: kotlin.Int
        // Position is a required column read as a non-null Int; the remaining scalar columns may
        // each be NULL.
        _tmpPos = stmt.getLong(_columnIndexOfPos).toInt()
        // From here on, every nullable column is checked with isNull before reading, because
        // getLong and getDouble cannot express NULL.
        val _tmpDt: kotlin.Long?
        if (stmt.isNull(_columnIndexOfDt)) {
          _tmpDt = null
        } else {
          _tmpDt = stmt.getLong(_columnIndexOfDt)
        }
        val _tmpSunrise: kotlin.Long?
        if (stmt.isNull(_columnIndexOfSunrise)) {
          _tmpSunrise = null
        } else {
          _tmpSunrise = stmt.getLong(_columnIndexOfSunrise)
        }
        val _tmpSunset: kotlin.Long?
        if (stmt.isNull(_columnIndexOfSunset)) {
          _tmpSunset = null
        } else {
          _tmpSunset = stmt.getLong(_columnIndexOfSunset)
        }
        val _tmpMoonrise: kotlin.Long?
        if (stmt.isNull(_columnIndexOfMoonrise)) {
          _tmpMoonrise = null
        } else {
          _tmpMoonrise = stmt.getLong(_columnIndexOfMoonrise)
        }
        val _tmpMoonset: kotlin.Long?
        if (stmt.isNull(_columnIndexOfMoonset)) {
          _tmpMoonset = null
        } else {
          _tmpMoonset = stmt.getLong(_columnIndexOfMoonset)
        }
        val _tmpMoonPhase: kotlin.Double?
        if (stmt.isNull(_columnIndexOfMoonPhase)) {
          _tmpMoonPhase = null
        } else {
          _tmpMoonPhase = stmt.getDouble(_columnIndexOfMoonPhase)
        }
        val _tmpPressure: kotlin.Double?
        if (stmt.isNull(_columnIndexOfPressure)) {
          _tmpPressure = null
        } else {
          _tmpPressure = stmt.getDouble(_columnIndexOfPressure)
        }
        val _tmpHumidity: kotlin.Double?
        if (stmt.isNull(_columnIndexOfHumidity)) {
          _tmpHumidity = null
        } else {
          _tmpHumidity = stmt.getDouble(_columnIndexOfHumidity)
        }
        val _tmpDewPoint: kotlin.Double?
        if (stmt.isNull(_columnIndexOfDewPoint)) {
          _tmpDewPoint = null
        } else {
          _tmpDewPoint = stmt.getDouble(_columnIndexOfDewPoint)
        }
        val _tmpWindSpeed: kotlin.Double?
        if (stmt.isNull(_columnIndexOfWindSpeed)) {
          _tmpWindSpeed = null
        } else {
          _tmpWindSpeed = stmt.getDouble(_columnIndexOfWindSpeed)
        }
        val _tmpWindDeg: kotlin.Double?
        if (stmt.isNull(_columnIndexOfWindDeg)) {
          _tmpWindDeg = null
        } else {
          _tmpWindDeg = stmt.getDouble(_columnIndexOfWindDeg)
        }
        val _tmpWindGust: kotlin.Double?
        if (stmt.isNull(_columnIndexOfWindGust)) {
          _tmpWindGust = null
        } else {
          _tmpWindGust = stmt.getDouble(_columnIndexOfWindGust)
        }
        val _tmpClouds: kotlin.Double?
        if (stmt.isNull(_columnIndexOfClouds)) {
          _tmpClouds = null
        } else {
          _tmpClouds = stmt.getDouble(_columnIndexOfClouds)
        }
        val _tmpPop: kotlin.Double?
        if (stmt.isNull(_columnIndexOfPop)) {
          _tmpPop = null
        } else {
          _tmpPop = stmt.getDouble(_columnIndexOfPop)
        }
        val _tmpRain: kotlin.Double?
        if (stmt.isNull(_columnIndexOfRain)) {
          _tmpRain = null
        } else {
          _tmpRain = stmt.getDouble(_columnIndexOfRain)
        }
        val _tmpSnow: kotlin.Double?
        if (stmt.isNull(_columnIndexOfSnow)) {
          _tmpSnow = null
        } else {
          _tmpSnow = stmt.getDouble(_columnIndexOfSnow)
        }
        val _tmpUvi: kotlin.Double?
        if (stmt.isNull(_columnIndexOfUvi)) {
          _tmpUvi = null
        } else {
          _tmpUvi = stmt.getDouble(_columnIndexOfUvi)
        }
        val _tmpWeatherState: kotlin.collections.List<com.ralvolia.core.database.weather.model.onecall.WeatherState>?
        val _tmp: kotlin.String?
        if (stmt.isNull(_columnIndexOfWeatherState)) {
          _tmp = null
        } else {
          _tmp = stmt.getText(_columnIndexOfWeatherState)
        }
        // Weather-state text is passed to WeatherStateConverter only when present. A NULL column
        // skips the converter and gives a null list, not an empty one.
        _tmpWeatherState = _tmp?.let { WeatherStateConverter.parseWeatherStates(it) as kotlin.collections.List<com.ralvolia.core.database.weather.model.onecall.WeatherState> }
        // Six temperature columns are folded into one Temp value that is built only if at least
        // one of them is present.
        val _tmpTemp: Temp?
        val _tmpDayTemp: kotlin.Double?
        if (stmt.isNull(_columnIndexOfDayTemp)) {
          _tmpDayTemp = null
        } else {
          _tmpDayTemp = stmt.getDouble(_columnIndexOfDayTemp)
        }
        val _tmpMin: kotlin.Double?
        if (stmt.isNull(_columnIndexOfMin)) {
          _tmpMin = null
        } else {
          _tmpMin = stmt.getDouble(_columnIndexOfMin)
        }
        val _tmpMax: kotlin.Double?
        if (stmt.isNull(_columnIndexOfMax)) {
          _tmpMax = null
        } else {
          _tmpMax = stmt.getDouble(_columnIndexOfMax)
        }
        val _tmpNightTemp: kotlin.Double?
        if (stmt.isNull(_columnIndexOfNightTemp)) {
          _tmpNightTemp = null
        } else {
          _tmpNightTemp = stmt.getDouble(_columnIndexOfNightTemp)
        }
        val _tmpEveTemp: kotlin.Double?
        if (stmt.isNull(_columnIndexOfEveTemp)) {
          _tmpEveTemp = null
        } else {
          _tmpEveTemp = stmt.getDouble(_columnIndexOfEveTemp)
        }
        val _tmpMornTemp: kotlin.Double?
        if (stmt.isNull(_columnIndexOfMornTemp)) {
          _tmpMornTemp = null
        } else {
          _tmpMornTemp = stmt.getDouble(_columnIndexOfMornTemp)
        }
        // When all six temperature columns are NULL the whole Temp is null. If only dayTemp is
        // 21.5, the result is Temp(21.5, null, null, null, null, null).
        if (_tmpDayTemp == null && _tmpMin == null && _tmpMax == null && _tmpNightTemp == null &&
            _tmpEveTemp == null && _tmpMornTemp == null) {
          _tmpTemp = null
        } else {
          _tmpTemp = Temp(_tmpDayTemp,_tmpMin,_tmpMax,_tmpNightTemp,_tmpEveTemp,_tmpMornTemp)
        }
        // The four feels-like columns are grouped the same way into a FeelsLike value.
        val _tmpFeelsLike: FeelsLike?
        val _tmpDay: kotlin.Double?
        if (stmt.isNull(_columnIndexOfDay)) {
          _tmpDay = null
        } else {
          _tmpDay = stmt.getDouble(_columnIndexOfDay)
        }
        val _tmpNight: kotlin.Double?
        if (stmt.isNull(_columnIndexOfNight)) {
          _tmpNight = null
        } else {
          _tmpNight = stmt.getDouble(_columnIndexOfNight)
        }
        val _tmpEve: kotlin.Double?
        if (stmt.isNull(_columnIndexOfEve)) {
          _tmpEve = null
        } else {
          _tmpEve = stmt.getDouble(_columnIndexOfEve)
        }
        val _tmpMorn: kotlin.Double?
        if (stmt.isNull(_columnIndexOfMorn)) {
          _tmpMorn = null
        } else {
          _tmpMorn = stmt.getDouble(_columnIndexOfMorn)
        }
        // FeelsLike is null only when all four parts are NULL. One value such as night = 12.0 is
        // enough to build FeelsLike(null, 12.0, null, null).
        if (_tmpDay == null && _tmpNight == null && _tmpEve == null && _tmpMorn == null) {
          _tmpFeelsLike = null
        } else {
          _tmpFeelsLike = FeelsLike(_tmpDay,_tmpNight,_tmpEve,_tmpMorn)
        }
        // The grouped Temp and FeelsLike sit between the sun and moon fields and pressure in the
        // constructor order, not where their columns appear in the table.
        _item = DailyWeatherEntity(_tmpLocationId,_tmpPos,_tmpDt,_tmpSunrise,_tmpSunset,_tmpMoonrise,_tmpMoonset,_tmpMoonPhase,_tmpTemp,_tmpFeelsLike,_tmpPressure,_tmpHumidity,_tmpDewPoint,_tmpWindSpeed,_tmpWindDeg,_tmpWindGust,_tmpClouds,_tmpPop,_tmpRain,_tmpSnow,_tmpUvi,_tmpWeatherState)
        _result.add(_item)
      }
      _result
    }

  }

  /**
   * Clears the current-weather row or rows for the location id in the argument, leaving other
   * locations untouched.
   */
  private fun deleteCurrentWeather(p: Any?): Any? {
    val conn = p as androidx.sqlite.SQLiteConnection
    val sql = "DELETE FROM weather_current WHERE locationId=?"
    return conn.prepare(sql).use { stmt ->
      stmt.bindText(1, argument)
      stmt.step()
      Unit
    }

  }

  /**
   * Clears every hourly forecast row for one location. It pairs with loadHourlyWeather, which
   * would then return an empty list for that id.
   */
  private fun deleteHourlyWeather(p: Any?): Any? {
    val conn = p as androidx.sqlite.SQLiteConnection
    val sql = "DELETE FROM weather_hourly WHERE locationId=?"
    return conn.prepare(sql).use { stmt ->
      stmt.bindText(1, argument)
      stmt.step()
      Unit
    }

  }

  /**
   * Returns all hourly rows for one location ordered by pos, with precipitation columns grouped
   * into Rain and Snow values.
   */
  private fun loadHourlyWeather(p: Any?): Any? {
    val conn = p as androidx.sqlite.SQLiteConnection
    // One row per hour slot; the pos order decides list order, so pos 0 comes first.
    val sql = "SELECT * FROM weather_hourly WHERE locationId=? ORDER BY pos"
    return conn.prepare(sql).use { stmt ->
      stmt.bindText(1, argument)
      val _columnIndexOfLocationId = getColumnIndexOrThrow(
        stmt, "locationId")
      val _columnIndexOfPos = getColumnIndexOrThrow(
        stmt, "pos")
      val _columnIndexOfDt = getColumnIndexOrThrow(
        stmt, "dt")
      val _columnIndexOfTemp = getColumnIndexOrThrow(
        stmt, "temp")
      val _columnIndexOfFeelsLike = getColumnIndexOrThrow(
        stmt, "feelsLike")
      val _columnIndexOfPressure = getColumnIndexOrThrow(
        stmt, "pressure")
      val _columnIndexOfHumidity = getColumnIndexOrThrow(
        stmt, "humidity")
      val _columnIndexOfDewPoint = getColumnIndexOrThrow(
        stmt, "dewPoint")
      val _columnIndexOfUvi = getColumnIndexOrThrow(
        stmt, "uvi")
      val _columnIndexOfClouds = getColumnIndexOrThrow(
        stmt, "clouds")
      val _columnIndexOfVisibility = getColumnIndexOrThrow(
        stmt, "visibility")
      val _columnIndexOfWindSpeed = getColumnIndexOrThrow(
        stmt, "windSpeed")
      val _columnIndexOfWindDeg = getColumnIndexOrThrow(
        stmt, "windDeg")
      val _columnIndexOfWindGust = getColumnIndexOrThrow(
        stmt, "windGust")
      val _columnIndexOfPop = getColumnIndexOrThrow(
        stmt, "pop")
      val _columnIndexOfWeatherState = getColumnIndexOrThrow(
        stmt, "weatherState")
      val _columnIndexOfPrecipVol1h = getColumnIndexOrThrow(
        stmt, "precipVol1h")
      val _columnIndexOfPrecipVol3h = getColumnIndexOrThrow(
        stmt, "precipVol3h")
      val _columnIndexOfSnowVol1h = getColumnIndexOrThrow(
        stmt, "snowVol1h")
      val _columnIndexOfSnowVol3h = getColumnIndexOrThrow(
        stmt, "snowVol3h")
      // An empty list, not null, comes back when the location has no hourly data.
      val _result: MutableList<HourlyWeatherEntity> = mutableListOf()
      while (stmt.step()) {
        val _item: HourlyWeatherEntity
        val _tmpLocationId: kotlin.String
        _tmpLocationId = stmt.getText(_columnIndexOfLocationId)
        val _tmpPos: kotlin.Int
        _tmpPos = stmt.getLong(_columnIndexOfPos).toInt()
        val _tmpDt: kotlin.Long?
        if (stmt.isNull(_columnIndexOfDt)) {
          _tmpDt = null
        } else {
          _tmpDt = stmt.getLong(_columnIndexOfDt)
        }
        // Hourly rows hold a single temp and feelsLike value, not the grouped Temp and FeelsLike
        // objects used for daily rows.
        val _tmpTemp: kotlin.Double?
        if (stmt.isNull(_columnIndexOfTemp)) {
          _tmpTemp = null
        } else {
          _tmpTemp = stmt.getDouble(_columnIndexOfTemp)
        }
        val _tmpFeelsLike: kotlin.Double?
        if (stmt.isNull(_columnIndexOfFeelsLike)) {
          _tmpFeelsLike = null
        } else {
          _tmpFeelsLike = stmt.getDouble(_columnIndexOfFeelsLike)
        }
        val _tmpPressure: kotlin.Double?
        if (stmt.isNull(_columnIndexOfPressure)) {
          _tmpPressure = null
        } else {
          _tmpPressure = stmt.getDouble(_columnIndexOfPressure)
        }
        val _tmpHumidity: kotlin.Double?
        if (stmt.isNull(_columnIndexOfHumidity)) {
          _tmpHumidity = null
        } else {
          _tmpHumidity = stmt.getDouble(_columnIndexOfHumidity)
        }
        val _tmpDewPoint: kotlin.Double?
        if (stmt.isNull(_columnIndexOfDewPoint)) {
          _tmpDewPoint = null
        } else {
          _tmpDewPoint = stmt.getDouble(_columnIndexOfDewPoint)
        }
        val _tmpUvi: kotlin.Double?
        if (stmt.isNull(_columnIndexOfUvi)) {
          _tmpUvi = null
        } else {
          _tmpUvi = stmt.getDouble(_columnIndexOfUvi)
        }
        val _tmpClouds: kotlin.Double?
        if (stmt.isNull(_columnIndexOfClouds)) {
          _tmpClouds = null
        } else {
          _tmpClouds = stmt.getDouble(_columnIndexOfClouds)
        }
        val _tmpVisibility: kotlin.Double?
        if (stmt.isNull(_columnIndexOfVisibility)) {
          _tmpVisibility = null
        } else {
          _tmpVisibility = stmt.getDouble(_columnIndexOfVisibility)
        }
        val _tmpWindSpeed: kotlin.Double?
        if (stmt.isNull(_columnIndexOfWindSpeed)) {
          _tmpWindSpeed = null
        } else {
          _tmpWindSpeed = stmt.getDouble(_columnIndexOfWindSpeed)
        }
        val _tmpWindDeg: kotlin.Double?
        if (stmt.isNull(_columnIndexOfWindDeg)) {
          _tmpWindDeg = null
        } else {
          _tmpWindDeg = stmt.getDouble(_columnIndexOfWindDeg)
        }
        val _tmpWindGust: kotlin.Double?
        if (stmt.isNull(_columnIndexOfWindGust)) {
          _tmpWindGust = null
        } else {
          _tmpWindGust = stmt.getDouble(_columnIndexOfWindGust)
        }
        val _tmpPop: kotlin.Double?
        if (stmt.isNull(_columnIndexOfPop)) {
          _tmpPop = null
        } else {
          _tmpPop = stmt.getDouble(_columnIndexOfPop)
        }
        val _tmpWeatherState: kotlin.collections.List<com.ralvolia.core.database.weather.model.onecall.WeatherState>?
        val _tmp: kotlin.String?
        if (stmt.isNull(_columnIndexOfWeatherState)) {
          _tmp = null
        } else {
          _tmp = stmt.getText(_columnIndexOfWeatherState)
        }
        // A NULL weather-state column gives a null list, the same rule as in the daily reader.
        _tmpWeatherState = _tmp?.let { WeatherStateConverter.parseWeatherStates(it) as kotlin.collections.List<com.ralvolia.core.database.weather.model.onecall.WeatherState> }
        // The two rain volume columns are read first and then combined only if at least one is
        // present.
        val _tmpRain: Rain?
        val _tmpPrecipVol1h: kotlin.Double?
        if (stmt.isNull(_columnIndexOfPrecipVol1h)) {
          _tmpPrecipVol1h = null
        } else {
          _tmpPrecipVol1h = stmt.getDouble(_columnIndexOfPrecipVol1h)
        }
        val _tmpPrecipVol3h: kotlin.Double?
        if (stmt.isNull(_columnIndexOfPrecipVol3h)) {
          _tmpPrecipVol3h = null
        } else {
          _tmpPrecipVol3h = stmt.getDouble(_columnIndexOfPrecipVol3h)
        }
        // For example, precipVol1h = 0.4 with precipVol3h NULL gives Rain(0.4, null), while two
        // NULL columns give a null Rain.
        if (_tmpPrecipVol1h == null && _tmpPrecipVol3h == null) {
          _tmpRain = null
        } else {
          _tmpRain = Rain(_tmpPrecipVol1h,_tmpPrecipVol3h)
        }
        // Snow uses its own pair of volume columns and the same grouping rule as Rain.
        val _tmpSnow: Snow?
        val _tmpSnowVol1h: kotlin.Double?
        if (stmt.isNull(_columnIndexOfSnowVol1h)) {
          _tmpSnowVol1h = null
        } else {
          _tmpSnowVol1h = stmt.getDouble(_columnIndexOfSnowVol1h)
        }
        val _tmpSnowVol3h: kotlin.Double?
        if (stmt.isNull(_columnIndexOfSnowVol3h)) {
          _tmpSnowVol3h = null
        } else {
          _tmpSnowVol3h = stmt.getDouble(_columnIndexOfSnowVol3h)
        }
        // Snow is null only when both snow volume columns are NULL; a stored 0.0 still counts as
        // present and builds a Snow.
        if (_tmpSnowVol1h == null && _tmpSnowVol3h == null) {
          _tmpSnow = null
        } else {
          _tmpSnow = Snow(_tmpSnowVol1h,_tmpSnowVol3h)
        }
        // Rain and Snow go after pop and before the weather-state list in the constructor order.
        _item = HourlyWeatherEntity(_tmpLocationId,_tmpPos,_tmpDt,_tmpTemp,_tmpFeelsLike,_tmpPressure,_tmpHumidity,_tmpDewPoint,_tmpUvi,_tmpClouds,_tmpVisibility,_tmpWindSpeed,_tmpWindDeg,_tmpWindGust,_tmpPop,_tmpRain,_tmpSnow,_tmpWeatherState)
        _result.add(_item)
      }
      _result
    }

  }

  /**
   * Removes every daily forecast row for the location id in the argument; other locations are left
   * unchanged.
   */
  private fun deleteDailyWeather(p: Any?): Any? {
    val conn = p as androidx.sqlite.SQLiteConnection
    val sql = "DELETE FROM weather_daily WHERE locationId=?"
    return conn.prepare(sql).use { stmt ->
      stmt.bindText(1, argument)
      stmt.step()
      Unit
    }

  }

  /**
   * Returns all air-pollution rows for one location ordered by pos, with the eight pollutant
   * columns grouped into one components value.
   */
  private fun loadAirPollution(p: Any?): Any? {
    val conn = p as androidx.sqlite.SQLiteConnection
    // The pos order gives the list order, as in the daily and hourly readers.
    val sql = "SELECT * FROM weather_air_pollution WHERE locationId=? ORDER BY pos"
    return conn.prepare(sql).use { stmt ->
      stmt.bindText(1, argument)
      val _columnIndexOfLocationId = getColumnIndexOrThrow(
        stmt, "locationId")
      val _columnIndexOfPos = getColumnIndexOrThrow(
        stmt, "pos")
      val _columnIndexOfDt = getColumnIndexOrThrow(
        stmt, "dt")
      val _columnIndexOfAqi = getColumnIndexOrThrow(
        stmt, "aqi")
      val _columnIndexOfLastFetch = getColumnIndexOrThrow(
        stmt, "last_fetch")
      val _columnIndexOfCo = getColumnIndexOrThrow(
        stmt, "co")
      val _columnIndexOfNo = getColumnIndexOrThrow(
        stmt, "no")
      val _columnIndexOfNo2 = getColumnIndexOrThrow(
        stmt, "no2")
      val _columnIndexOfO3 = getColumnIndexOrThrow(
        stmt, "o3")
      val _columnIndexOfSo2 = getColumnIndexOrThrow(
        stmt, "so2")
      val _columnIndexOfPm25 = getColumnIndexOrThrow(
        stmt, "pm2_5")
      val _columnIndexOfPm10 = getColumnIndexOrThrow(
        stmt, "pm10")
      val _columnIndexOfNh3 = getColumnIndexOrThrow(
        stmt, "nh3")
      val _result: MutableList<AirPollutionEntity> = mutableListOf()
      while (stmt.step()) {
        val _item: AirPollutionEntity
        val _tmpLocationId: kotlin.String
        _tmpLocationId = stmt.getText(_columnIndexOfLocationId)
        val _tmpPos: kotlin.Int
        _tmpPos = stmt.getLong(_columnIndexOfPos).toInt()
        val _tmpDt: kotlin.Long?
        if (stmt.isNull(_columnIndexOfDt)) {
          _tmpDt = null
        } else {
          _tmpDt = stmt.getLong(_columnIndexOfDt)
        }
        // The air quality index may be NULL, and when present it is narrowed from Long to Int.
        val _tmpAqi: kotlin.Int?
        if (stmt.isNull(_columnIndexOfAqi)) {
          _tmpAqi = null
        } else {
          _tmpAqi = stmt.getLong(_columnIndexOfAqi).toInt()
        }
        // The last-fetch time is read without a null check, so it is treated as a required column.
        val _tmpLastFetch: kotlin.Long
        _tmpLastFetch = stmt.getLong(_columnIndexOfLastFetch)
        // The eight pollutant columns below are combined into one AirPollutionComponents value, or
        // null.
        val _tmpComponents: AirPollutionComponents?
        val _tmpCo: kotlin.Double?
        if (stmt.isNull(_columnIndexOfCo)) {
          _tmpCo = null
        } else {
          _tmpCo = stmt.getDouble(_columnIndexOfCo)
        }
        val _tmpNo: kotlin.Double?
        if (stmt.isNull(_columnIndexOfNo)) {
          _tmpNo = null
        } else {
          _tmpNo = stmt.getDouble(_columnIndexOfNo)
        }
        val _tmpNo2: kotlin.Double?
        if (stmt.isNull(_columnIndexOfNo2)) {
          _tmpNo2 = null
        } else {
          _tmpNo2 = stmt.getDouble(_columnIndexOfNo2)
        }
        val _tmpO3: kotlin.Double?
        if (stmt.isNull(_columnIndexOfO3)) {
          _tmpO3 = null
        } else {
          _tmpO3 = stmt.getDouble(_columnIndexOfO3)
        }
        val _tmpSo2: kotlin.Double?
        if (stmt.isNull(_columnIndexOfSo2)) {
          _tmpSo2 = null
        } else {
          _tmpSo2 = stmt.getDouble(_columnIndexOfSo2)
        }
        val _tmpPm25: kotlin.Double?
        if (stmt.isNull(_columnIndexOfPm25)) {
          _tmpPm25 = null
        } else {
          _tmpPm25 = stmt.getDouble(_columnIndexOfPm25)
        }
        val _tmpPm10: kotlin.Double?
        if (stmt.isNull(_columnIndexOfPm10)) {
          _tmpPm10 = null
        } else {
          _tmpPm10 = stmt.getDouble(_columnIndexOfPm10)
        }
        val _tmpNh3: kotlin.Double?
        if (stmt.isNull(_columnIndexOfNh3)) {
          _tmpNh3 = null
        } else {
          _tmpNh3 = stmt.getDouble(_columnIndexOfNh3)
        }
        // The components value is null only when all eight pollutants are NULL; a single value
        // such as pm2_5 = 8.2 builds it, with the other seven left null.
        if (_tmpCo == null && _tmpNo == null && _tmpNo2 == null && _tmpO3 == null && _tmpSo2 == null
            && _tmpPm25 == null && _tmpPm10 == null && _tmpNh3 == null) {
          _tmpComponents = null
        } else {
          _tmpComponents = AirPollutionComponents(_tmpCo,_tmpNo,_tmpNo2,_tmpO3,_tmpSo2,_tmpPm25,_tmpPm10,_tmpNh3)
        }
        // Location, position, time, index and fetch time are passed directly, and all pollutant
        // values travel inside the components object.
        _item = AirPollutionEntity(_tmpLocationId,_tmpPos,_tmpDt,_tmpAqi,_tmpLastFetch,_tmpComponents)
        _result.add(_item)
      }
      _result
    }

  }

  /**
   * Sets the is_active flag on the location row whose id matches the argument. An unknown id
   * changes nothing.
   */
  private fun markLocationAsAccessed(p: Any?): Any? {
    val conn = p as androidx.sqlite.SQLiteConnection
    // Writes 1 whatever the current value, so running it twice has the same effect as running it
    // once.
    val sql = "UPDATE weather_location SET is_active = 1 WHERE id = ?"
    return conn.prepare(sql).use { stmt ->
      stmt.bindText(1, argument)
      stmt.step()
      Unit
    }

  }

  /**
   * Reads the current-weather row for one location, returning a CurrentWeatherEntity or null when
   * none is stored.
   */
  private fun loadCurrentWeather(p: Any?): Any? {
    val conn = p as androidx.sqlite.SQLiteConnection
    // There is no ORDER BY here; if more than one row matched, only the first row SQLite returns
    // would be used.
    val sql = "SELECT * FROM weather_current WHERE locationId=?"
    return conn.prepare(sql).use { stmt ->
      stmt.bindText(1, argument)
      val _columnIndexOfLocationId = getColumnIndexOrThrow(
        stmt, "locationId")
      val _columnIndexOfDt = getColumnIndexOrThrow(
        stmt, "dt")
      val _columnIndexOfTemp = getColumnIndexOrThrow(
        stmt, "temp")
      val _columnIndexOfTempLow = getColumnIndexOrThrow(
        stmt, "tempLow")
      val _columnIndexOfTempHigh = getColumnIndexOrThrow(
        stmt, "tempHigh")
      val _columnIndexOfFeelsLike = getColumnIndexOrThrow(
        stmt, "feelsLike")
      val _columnIndexOfPressure = getColumnIndexOrThrow(
        stmt, "pressure")
      val _columnIndexOfHumidity = getColumnIndexOrThrow(
        stmt, "humidity")
      val _columnIndexOfDewPoint = getColumnIndexOrThrow(
        stmt, "dewPoint")
      val _columnIndexOfUvi = getColumnIndexOrThrow(
        stmt, "uvi")
      val _columnIndexOfClouds = getColumnIndexOrThrow(
        stmt, "clouds")
      val _columnIndexOfSunrise = getColumnIndexOrThrow(
        stmt, "sunrise")
      val _columnIndexOfSunset = getColumnIndexOrThrow(
        stmt, "sunset")
      val _columnIndexOfVisibility = getColumnIndexOrThrow(
        stmt, "visibility")
      val _columnIndexOfWindSpeed = getColumnIndexOrThrow(
        stmt, "windSpeed")
      val _columnIndexOfWindDeg = getColumnIndexOrThrow(
        stmt, "windDeg")
      val _columnIndexOfWindGust = getColumnIndexOrThrow(
        stmt, "windGust")
      val _columnIndexOfWeatherState = getColumnIndexOrThrow(
        stmt, "weatherState")
      val _columnIndexOfPrecipVol1h = getColumnIndexOrThrow(
        stmt, "precipVol1h")
      val _columnIndexOfPrecipVol3h = getColumnIndexOrThrow(
        stmt, "precipVol3h")
      val _columnIndexOfSnowVol1h = getColumnIndexOrThrow(
        stmt, "snowVol1h")
      val _columnIndexOfSnowVol3h = getColumnIndexOrThrow(
        stmt, "snowVol3h")
      // Null marks a location with no current-weather row, which is what deleteCurrentWeather
      // leaves behind.
      val _result: CurrentWeatherEntity?
      if (stmt.step()) {
        val _tmpLocationId: kotlin.String
        _tmpLocationId = stmt.getText(_columnIndexOfLocationId)
        val _tmpDt: kotlin.Long?
        if (stmt.isNull(_columnIndexOfDt)) {
          _tmpDt = null
        } else {
          _tmpDt = stmt.getLong(_columnIndexOfDt)
        }
        val _tmpTemp: kotlin.Double?
        if (stmt.isNull(_columnIndexOfTemp)) {
          _tmpTemp = null
        } else {
          _tmpTemp = stmt.getDouble(_columnIndexOfTemp)
        }
        // The low and high temperatures are separate nullable fields here, not grouped into a Temp
        // as in the daily reader.
        val _tmpTempLow: kotlin.Double?
        if (stmt.isNull(_columnIndexOfTempLow)) {
          _tmpTempLow = null
        } else {
          _tmpTempLow = stmt.getDouble(_columnIndexOfTempLow)
        }
        val _tmpTempHigh: kotlin.Double?
        if (stmt.isNull(_columnIndexOfTempHigh)) {
          _tmpTempHigh = null
        } else {
          _tmpTempHigh = stmt.getDouble(_columnIndexOfTempHigh)
        }
        val _tmpFeelsLike: kotlin.Double?
        if (stmt.isNull(_columnIndexOfFeelsLike)) {
          _tmpFeelsLike = null
        } else {
          _tmpFeelsLike = stmt.getDouble(_columnIndexOfFeelsLike)
        }
        val _tmpPressure: kotlin.Double?
        if (stmt.isNull(_columnIndexOfPressure)) {
          _tmpPressure = null
        } else {
          _tmpPressure = stmt.getDouble(_columnIndexOfPressure)
        }
        val _tmpHumidity: kotlin.Double?
        if (stmt.isNull(_columnIndexOfHumidity)) {
          _tmpHumidity = null
        } else {
          _tmpHumidity = stmt.getDouble(_columnIndexOfHumidity)
        }
        val _tmpDewPoint: kotlin.Double?
        if (stmt.isNull(_columnIndexOfDewPoint)) {
          _tmpDewPoint = null
        } else {
          _tmpDewPoint = stmt.getDouble(_columnIndexOfDewPoint)
        }
        val _tmpUvi: kotlin.Double?
        if (stmt.isNull(_columnIndexOfUvi)) {
          _tmpUvi = null
        } else {
          _tmpUvi = stmt.getDouble(_columnIndexOfUvi)
        }
        val _tmpClouds: kotlin.Double?
        if (stmt.isNull(_columnIndexOfClouds)) {
          _tmpClouds = null
        } else {
          _tmpClouds = stmt.getDouble(_columnIndexOfClouds)
        }
        val _tmpSunrise: kotlin.Long?
        if (stmt.isNull(_columnIndexOfSunrise)) {
          _tmpSunrise = null
        } else {
          _tmpSunrise = stmt.getLong(_columnIndexOfSunrise)
        }
        val _tmpSunset: kotlin.Long?
        if (stmt.isNull(_columnIndexOfSunset)) {
          _tmpSunset = null
        } else {
          _tmpSunset = stmt.getLong(_columnIndexOfSunset)
        }
        val _tmpVisibility: kotlin.Double?
        if (stmt.isNull(_columnIndexOfVisibility)) {
          _tmpVisibility = null
        } else {
          _tmpVisibility = stmt.getDouble(_columnIndexOfVisibility)
        }
        val _tmpWindSpeed: kotlin.Double?
        if (stmt.isNull(_columnIndexOfWindSpeed)) {
          _tmpWindSpeed = null
        } else {
          _tmpWindSpeed = stmt.getDouble(_columnIndexOfWindSpeed)
        }
        val _tmpWindDeg: kotlin.Double?
        if (stmt.isNull(_columnIndexOfWindDeg)) {
          _tmpWindDeg = null
        } else {
          _tmpWindDeg = stmt.getDouble(_columnIndexOfWindDeg)
        }
        val _tmpWindGust: kotlin.Double?
        if (stmt.isNull(_columnIndexOfWindGust)) {
          _tmpWindGust = null
        } else {
          _tmpWindGust = stmt.getDouble(_columnIndexOfWindGust)
        }
        val _tmpWeatherState: kotlin.collections.List<com.ralvolia.core.database.weather.model.onecall.WeatherState>?
        val _tmp: kotlin.String?
        if (stmt.isNull(_columnIndexOfWeatherState)) {
          _tmp = null
        } else {
          _tmp = stmt.getText(_columnIndexOfWeatherState)
        }
        // The weather-state list follows the shared rule: NULL text gives null, and other text
        // goes through WeatherStateConverter.
        _tmpWeatherState = _tmp?.let { WeatherStateConverter.parseWeatherStates(it) as kotlin.collections.List<com.ralvolia.core.database.weather.model.onecall.WeatherState> }
        val _tmpRain: Rain?
        val _tmpPrecipVol1h: kotlin.Double?
        if (stmt.isNull(_columnIndexOfPrecipVol1h)) {
          _tmpPrecipVol1h = null
        } else {
          _tmpPrecipVol1h = stmt.getDouble(_columnIndexOfPrecipVol1h)
        }
        val _tmpPrecipVol3h: kotlin.Double?
        if (stmt.isNull(_columnIndexOfPrecipVol3h)) {
          _tmpPrecipVol3h = null
        } else {
          _tmpPrecipVol3h = stmt.getDouble(_columnIndexOfPrecipVol3h)
        }
        // Rain is built from the two precipitation columns only if one of them is present,
        // matching the hourly reader.
        if (_tmpPrecipVol1h == null && _tmpPrecipVol3h == null) {
          _tmpRain = null
        } else {
          _tmpRain = Rain(_tmpPrecipVol1h,_tmpPrecipVol3h)
        }
        val _tmpSnow: Snow?
        val _tmpSnowVol1h: kotlin.Double?
        if (stmt.isNull(_columnIndexOfSnowVol1h)) {
          _tmpSnowVol1h = null
        } else {
          _tmpSnowVol1h = stmt.getDouble(_columnIndexOfSnowVol1h)
        }
        val _tmpSnowVol3h: kotlin.Double?
        if (stmt.isNull(_columnIndexOfSnowVol3h)) {
          _tmpSnowVol3h = null
        } else {
          _tmpSnowVol3h = stmt.getDouble(_columnIndexOfSnowVol3h)
        }
        if (_tmpSnowVol1h == null && _tmpSnowVol3h == null) {
          _tmpSnow = null
        } else {
          _tmpSnow = Snow(_tmpSnowVol1h,_tmpSnowVol3h)
        }
        // Rain and Snow come before the weather-state list, and the sunrise and sunset times come
        // before visibility, in the constructor order.
        _result = CurrentWeatherEntity(_tmpLocationId,_tmpDt,_tmpTemp,_tmpTempLow,_tmpTempHigh,_tmpFeelsLike,_tmpPressure,_tmpHumidity,_tmpDewPoint,_tmpUvi,_tmpClouds,_tmpSunrise,_tmpSunset,_tmpVisibility,_tmpWindSpeed,_tmpWindDeg,_tmpWindGust,_tmpRain,_tmpSnow,_tmpWeatherState)
      } else {
        _result = null
      }
      _result
    }

  }

  /**
   * Finds a stored install record for one package name, restricted to rows whose install_ms is 0.
   */
  private fun getInstallByPackageName(p: Any?): Any? {
    val conn = p as androidx.sqlite.SQLiteConnection
    // The install_ms = 0 filter means a row with a nonzero value is never returned here, even if
    // the package name matches.
    val sql = "SELECT * FROM cpa_install WHERE install_ms = 0 AND package_name = ?"
    return conn.prepare(sql).use { stmt ->
      stmt.bindText(1, argument)
      val _columnIndexOfId = getColumnIndexOrThrow(
        stmt, "id")
      val _columnIndexOfPackageName = getColumnIndexOrThrow(
        stmt, "package_name")
      val _columnIndexOfClickMs = getColumnIndexOrThrow(
        stmt, "click_ms")
      val _columnIndexOfInstallMs = getColumnIndexOrThrow(
        stmt, "install_ms")
      // Null when no row for this package has install_ms 0; otherwise the first matching row.
      val _result: CpaInstallEntity?
      if (stmt.step()) {
        val _tmpId: kotlin.Long
        _tmpId = stmt.getLong(_columnIndexOfId)
        val _tmpPackageName: kotlin.String
        _tmpPackageName = stmt.getText(_columnIndexOfPackageName)
        val _tmpClickMs: kotlin.Long
        _tmpClickMs = stmt.getLong(_columnIndexOfClickMs)
        val _tmpInstallMs: kotlin.Long
        _tmpInstallMs = stmt.getLong(_columnIndexOfInstallMs)
        _result = CpaInstallEntity(_tmpId,_tmpPackageName,_tmpClickMs,_tmpInstallMs)
      } else {
        _result = null
      }
      _result
    }

  }

  /**
   * Deletes the rows whose component name starts with the argument, by prefix rather than exact
   * match.
   */
  private fun deleteMetricsByName(p: Any?): Any? {
    val conn = p as androidx.sqlite.SQLiteConnection
    // The argument is joined with % to form a prefix pattern, so "com.app" matches "com.app.Main".
    // Any % or _ inside the argument also acts as a wildcard, and SQLite LIKE ignores ASCII letter
    // case by default.
    val sql = "DELETE FROM entry WHERE component_name LIKE ? || '%'"
    return conn.prepare(sql).use { stmt ->
      stmt.bindText(1, argument)
      // The step result is ignored; the caller cannot tell how many rows were removed.
      stmt.step()
      Unit
    }

  }

  /**
   * Adds up the launch_count_day column over every row whose component name starts with the
   * argument.
   */
  private fun getDailyLaunchCount(p: Any?): Any? {
    val conn = p as androidx.sqlite.SQLiteConnection
    // Uses the same prefix pattern as deleteMetricsByName, so both tasks act on exactly the same
    // set of rows for a given argument.
    val sql = "SELECT SUM(launch_count_day) FROM entry WHERE component_name LIKE ? || '%'"
    return conn.prepare(sql).use { stmt ->
      stmt.bindText(1, argument)
      // SUM over no matching rows yields NULL, which SQLite reads as 0 through getLong, so an
      // unknown prefix gives 0. Rows of 3 and 4 give 7, and a total beyond Int range keeps only
      // its low 32 bits.
      if (stmt.step()) stmt.getLong(0).toInt() else 0
    }

  }

  /**
   * Same as the daily count but sums the launch_count column over the same prefix-matched rows.
   */
  private fun getMonthlyLaunchCount(p: Any?): Any? {
    val conn = p as androidx.sqlite.SQLiteConnection
    // The pattern is built as the argument followed by %, matching the deletion and the daily
    // count.
    val sql = "SELECT SUM(launch_count) FROM entry WHERE component_name LIKE ? || '%'"
    return conn.prepare(sql).use { stmt ->
      stmt.bindText(1, argument)
      // One aggregate row is expected; NULL from an empty match reads as 0, and the Long total is
      // narrowed to Int.
      if (stmt.step()) stmt.getLong(0).toInt() else 0
    }

  }

  /**
   * Adds the argument as the "shortcut_type" parameter of a logged event.
   */
  @Suppress("UNCHECKED_CAST")
  private fun putShortcutTypeParam(p: Any?): Any? {
    // Mutates the caller's map in place, like putKeyParam, but under its own key.
    val params = p as MutableMap<String, Any?>
    // Replaces any existing value under this key with the argument.
    params["shortcut_type"] = argument
    return Unit
  }

  /**
   * Reached for any taskId outside 0 through 21; returns the reaction row whose uid equals the
   * argument, or null.
   */
  private fun articleReactionByUid(p: Any?): Any? {
    val conn = p as androidx.sqlite.SQLiteConnection
    // The uid is matched exactly through a bound parameter, and only the first matching row is
    // read.
    val sql = "SELECT * FROM article_reactions WHERE uid = ?"
    return conn.prepare(sql).use { stmt ->
      stmt.bindText(1, argument)
      val _columnIndexOfUid = getColumnIndexOrThrow(
        stmt, "uid")
      val _columnIndexOfReaction = getColumnIndexOrThrow(
        stmt, "reaction")
      val _columnIndexOfDate = getColumnIndexOrThrow(
        stmt, "date")
      val _result: ArticleReaction?
      if (stmt.step()) {
        val _tmpUid: kotlin.String
        _tmpUid = stmt.getText(_columnIndexOfUid)
        val _tmpReaction: kotlin.String
        _tmpReaction = stmt.getText(_columnIndexOfReaction)
        val _tmpDate: kotlin.Long
        _tmpDate = stmt.getLong(_columnIndexOfDate)
        // Uid, reaction and date are read without null checks, so all three are treated as
        // required columns.
        _result = ArticleReaction(_tmpUid,_tmpReaction,_tmpDate)
      } else {
        _result = null
      }
      _result
    }

  }
}
