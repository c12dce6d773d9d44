/*
 * Builds one Room insert adapter that serves many tables. The integer kind, fixed at construction,
 * picks both the INSERT text returned by createQuery() and the branch of bind() that writes one
 * entity's fields into that statement's placeholders. Room prepares the SQL from createQuery() and
 * then calls bind() for each entity it inserts, so the two whens must agree on table, column order
 * and placeholder count for every kind. Each branch casts the incoming Any to its own entity type.
 * Nested value objects are spread over several columns, Gson turns some fields into JSON text, and
 * AttestationCodec helpers supply the text for the notification's image and intent columns.
 */
package app.database

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.database2.bindDouble
import app.newsstate.ArticleStateEntity
import app.newsstate.SourcePreferenceEntity
import com.ralvolia.core.notifications.data.model.Notification
import com.ralvolia.core.weather.database.model.airpollution.AirPollutionEntity
import com.ralvolia.core.weather.database.model.location.WeatherLocationEntity
import com.ralvolia.core.weather.database.model.onecall.CurrentWeatherEntity
import com.ralvolia.core.weather.database.model.onecall.DailyWeatherEntity
import com.ralvolia.core.database.weather.model.onecall.HourlyWeatherEntity
import com.ralvolia.core.database.weather.model.onecall.WeatherAlertsEntity
import com.ralvolia.feature.cpa.installs.model.CpaInstallEntity
import com.google.gson.Gson
import io.fentevan.domain.usecase.AttestationCodec
import velreno.VelreNo
import notes.db.Note
import reactions.ArticleReaction

/** Insert adapter shared by several tables; [kind] selects the table and the entity type it binds. */
class MultiEntityInsertAdapter(val kind: Int) : EntityInsertAdapter<Any>() {

    // The first argument is not used.
    constructor(owner: Any?, kind: Int) : this(kind)

    /**
     * Kinds 0 through 11 each name their own table, and every other value, such as -1 or 12, takes
     * the else branch and writes article_reactions. OR REPLACE deletes any row that clashes on a
     * unique or primary key and then inserts the new one. OR IGNORE drops the new row and keeps
     * the old one. OR ABORT, and the bare INSERT of kinds 3 and 4, fail the statement with a
     * constraint error instead. The number of ? marks in each string equals the highest index
     * bind() uses for that kind: 25 for kind 0, 30 for kind 7.
     */
    override fun createQuery(): String = when (kind) {
        1 -> "INSERT OR REPLACE INTO `news_locations` (`locality`,`adminArea`,`country`,`latitude`,`longitude`) VALUES (?,?,?,?,?)"
        // nullif(?, 0) turns a bound id of 0 into NULL, so a Note whose id is still 0 is written
        // with a NULL id. On an INTEGER PRIMARY KEY column, that lets SQLite pick the next rowid.
        // An id of 7 passes through unchanged as 7.
        2 -> "INSERT OR ABORT INTO `notes` (`id`,`title`,`content`,`pinned`,`createdAt`,`lastModified`) VALUES (nullif(?, 0),?,?,?,?,?)"
        // With no conflict clause, inserting an article_state row that clashes with a stored one
        // on a unique or primary key raises a constraint error rather than replacing the stored
        // row.
        3 -> "INSERT INTO `article_state` (`article_url`,`is_read`,`is_seen`,`is_bookmarked`,`title`,`image_url`,`date_published`,`source_name`,`source_icon_url`) VALUES (?,?,?,?,?,?,?,?,?)"
        4 -> "INSERT INTO `source_preference` (`source_id`,`source_name`,`icon_url`,`is_followed`,`is_blocked`,`click_count`) VALUES (?,?,?,?,?,?)"
        5 -> "INSERT OR REPLACE INTO `weather_air_pollution` (`locationId`,`pos`,`dt`,`aqi`,`last_fetch`,`co`,`no`,`no2`,`o3`,`so2`,`pm2_5`,`pm10`,`nh3`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"
        6 -> "INSERT OR REPLACE INTO `weather_current` (`locationId`,`dt`,`temp`,`tempLow`,`tempHigh`,`feelsLike`,`pressure`,`humidity`,`dewPoint`,`uvi`,`clouds`,`sunrise`,`sunset`,`visibility`,`windSpeed`,`windDeg`,`windGust`,`weatherState`,`precipVol1h`,`precipVol3h`,`snowVol1h`,`snowVol3h`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        7 -> "INSERT OR REPLACE INTO `weather_daily` (`locationId`,`pos`,`dt`,`sunrise`,`sunset`,`moonrise`,`moonset`,`moonPhase`,`pressure`,`humidity`,`dewPoint`,`windSpeed`,`windDeg`,`windGust`,`clouds`,`pop`,`rain`,`snow`,`uvi`,`weatherState`,`dayTemp`,`min`,`max`,`nightTemp`,`eveTemp`,`mornTemp`,`day`,`night`,`eve`,`morn`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        8 -> "INSERT OR REPLACE INTO `weather_hourly` (`locationId`,`pos`,`dt`,`temp`,`feelsLike`,`pressure`,`humidity`,`dewPoint`,`uvi`,`clouds`,`visibility`,`windSpeed`,`windDeg`,`windGust`,`pop`,`weatherState`,`precipVol1h`,`precipVol3h`,`snowVol1h`,`snowVol3h`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        // OR IGNORE keeps the stored alert when a clashing one arrives again, so columns such as
        // seen on the existing row are not overwritten by the new copy.
        9 -> "INSERT OR IGNORE INTO `weather_alerts` (`id`,`locationId`,`start`,`end`,`event`,`sender`,`senderName`,`headline`,`description`,`instruction`,`severity`,`urgency`,`tags`,`seen`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        10 -> "INSERT OR REPLACE INTO `weather_location` (`id`,`name`,`state`,`country`,`lat`,`lon`,`rank`,`last_fetch`,`last_updated`,`source`,`is_active`,`sort_order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"
        11 -> "INSERT OR REPLACE INTO `cpa_install` (`id`,`package_name`,`click_ms`,`install_ms`) VALUES (?,?,?,?)"
        0 -> "INSERT OR REPLACE INTO `notification` (`id`,`small_icon`,`large_icon`,`big_picture`,`auto_cancel`,`ongoing`,`show_when`,`priority`,`content_title`,`content_text`,`content_intent`,`delete_intent`,`channel_id`,`channel_name`,`channel_description`,`channel_importance`,`action1_icon`,`action1_label`,`action1_intent`,`action2_icon`,`action2_label`,`action2_intent`,`action3_icon`,`action3_label`,`action3_intent`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        else -> "INSERT OR REPLACE INTO `article_reactions` (`uid`,`reaction`,`date`) VALUES (?,?,?)"
    }

    /**
     * Binds one entity into the statement produced by createQuery() for the same kind. Indexes are 1-based
     * and follow that kind's column list in createQuery(). Both whens must map each kind to the same table.
     * A kind missing from one of them falls into the article_reactions else branch, where the cast
     * to ArticleReaction throws ClassCastException for any other entity.
     */
    override fun bind(statement: SQLiteStatement, entity: Any) {
        // The branch taken here must match the createQuery() branch for the same kind. A new table
        // needs a case in both whens, with indexes counted from 1 in the order of that query's
        // column list.
        when (kind) {
            1 -> {
                // Kind 1 writes news_locations from a VelreNo. locality is always bound as text,
                // while adminArea and country become NULL when absent.
                val location = entity as VelreNo
                statement.bindText(1, location.locality)
                val adminArea = location.adminArea
                if (adminArea == null) statement.bindNull(2) else statement.bindText(2, adminArea)
                val countryCode = location.country
                if (countryCode == null) statement.bindNull(3) else statement.bindText(3, countryCode)
                // The bindDouble extension imported from app.database2 takes the value first and
                // the index second, which is the reverse of bindText and bindLong in this method.
                // Keep that order when adding Double columns.
                statement.bindDouble(location.latitude, 4)
                statement.bindDouble(location.longitude, 5)
            }
            2 -> {
                val note = entity as Note
                // The id is bound even when it is 0; the nullif in kind 2's SQL is what turns 0
                // into NULL.
                statement.bindLong(1, note.id)
                statement.bindText(2, note.title)
                statement.bindText(3, note.content)
                // Each Boolean column in this method is stored as an integer, 1 for true and 0 for
                // false. For example, pinned = true writes 1 at index 4.
                statement.bindLong(4, if (note.pinned) 1L else 0L)
                statement.bindLong(5, note.createdAt)
                statement.bindLong(6, note.lastModified)
            }
            3 -> {
                // Kind 3 writes nine columns. The three flags go to indexes 2–4, and title,
                // imageUrl, sourceName and sourceIconUrl each fall back to NULL on their own when
                // null.
                val state = entity as ArticleStateEntity
                statement.bindText(1, state.articleUrl)
                statement.bindLong(2, if (state.isRead) 1L else 0L)
                statement.bindLong(3, if (state.isSeen) 1L else 0L)
                statement.bindLong(4, if (state.isBookmarked) 1L else 0L)
                val title = state.title
                if (title == null) statement.bindNull(5) else statement.bindText(5, title)
                val imageUrl = state.imageUrl
                if (imageUrl == null) statement.bindNull(6) else statement.bindText(6, imageUrl)
                statement.bindLong(7, state.datePublished)
                val sourceName = state.sourceName
                if (sourceName == null) statement.bindNull(8) else statement.bindText(8, sourceName)
                val sourceIconUrl = state.sourceIconUrl
                if (sourceIconUrl == null) statement.bindNull(9) else statement.bindText(9, sourceIconUrl)
            }
            4 -> {
                // Kind 4 binds sourceId and sourceName as required text. Only iconUrl may be NULL.
                val preference = entity as SourcePreferenceEntity
                statement.bindText(1, preference.sourceId)
                statement.bindText(2, preference.sourceName)
                val iconUrl = preference.iconUrl
                if (iconUrl == null) statement.bindNull(3) else statement.bindText(3, iconUrl)
                statement.bindLong(4, if (preference.isFollowed) 1L else 0L)
                statement.bindLong(5, if (preference.isBlocked) 1L else 0L)
                // clickCount is widened from Int to Long for bindLong; the value itself is
                // unchanged.
                statement.bindLong(6, preference.clickCount.toLong())
            }
            5 -> {
                // Kind 5 fills 13 columns: five scalar columns at indexes 1–5, then the eight
                // pollutant values of the nested components object at 6–13.
                val pollution = entity as AirPollutionEntity
                statement.bindText(1, pollution.locationId)
                statement.bindLong(2, pollution.pos.toLong())
                val dt = pollution.dt
                // A null dt or aqi becomes NULL. lastFetch at index 5 is always bound as a number.
                if (dt == null) statement.bindNull(3) else statement.bindLong(3, dt)
                val aqi = pollution.aqi
                if (aqi == null) statement.bindNull(4) else statement.bindLong(4, aqi.toLong())
                statement.bindLong(5, pollution.lastFetch)
                // When components is present, each pollutant is checked on its own. For example,
                // co = 0.3 with nh3 = null writes 0.3 at index 6 and NULL at index 13.
                val components = pollution.components
                if (components != null) {
                    val co = components.co
                    if (co == null) statement.bindNull(6) else statement.bindDouble(co, 6)
                    val no = components.no
                    if (no == null) statement.bindNull(7) else statement.bindDouble(no, 7)
                    val no2 = components.no2
                    if (no2 == null) statement.bindNull(8) else statement.bindDouble(no2, 8)
                    val o3 = components.o3
                    if (o3 == null) statement.bindNull(9) else statement.bindDouble(o3, 9)
                    val so2 = components.so2
                    if (so2 == null) statement.bindNull(10) else statement.bindDouble(so2, 10)
                    val pm2_5 = components.pm2_5
                    if (pm2_5 == null) statement.bindNull(11) else statement.bindDouble(pm2_5, 11)
                    val pm10 = components.pm10
                    if (pm10 == null) statement.bindNull(12) else statement.bindDouble(pm10, 12)
                    val nh3 = components.nh3
                    if (nh3 == null) statement.bindNull(13) else statement.bindDouble(nh3, 13)
                } else {
                    // When the whole components object is null, all eight pollutant columns get
                    // NULL. This keeps every placeholder from 6 to 13 bound on both paths.
                    statement.bindNull(6)
                    statement.bindNull(7)
                    statement.bindNull(8)
                    statement.bindNull(9)
                    statement.bindNull(10)
                    statement.bindNull(11)
                    statement.bindNull(12)
                    statement.bindNull(13)
                }
            }
            6 -> {
                // Kind 6 fills 22 columns. dt, sunrise and sunset go in with bindLong, and the
                // other measured values go in as nullable Doubles.
                val current = entity as CurrentWeatherEntity
                statement.bindText(1, current.locationId)
                val dt = current.dt
                if (dt == null) statement.bindNull(2) else statement.bindLong(2, dt)
                val temp = current.temp
                if (temp == null) statement.bindNull(3) else statement.bindDouble(temp, 3)
                val tempLow = current.tempLow
                if (tempLow == null) statement.bindNull(4) else statement.bindDouble(tempLow, 4)
                val tempHigh = current.tempHigh
                if (tempHigh == null) statement.bindNull(5) else statement.bindDouble(tempHigh, 5)
                val feelsLike = current.feelsLike
                if (feelsLike == null) statement.bindNull(6) else statement.bindDouble(feelsLike, 6)
                val pressure = current.pressure
                if (pressure == null) statement.bindNull(7) else statement.bindDouble(pressure, 7)
                val humidity = current.humidity
                if (humidity == null) statement.bindNull(8) else statement.bindDouble(humidity, 8)
                val dewPoint = current.dewPoint
                if (dewPoint == null) statement.bindNull(9) else statement.bindDouble(dewPoint, 9)
                val uvi = current.uvi
                if (uvi == null) statement.bindNull(10) else statement.bindDouble(uvi, 10)
                val clouds = current.clouds
                if (clouds == null) statement.bindNull(11) else statement.bindDouble(clouds, 11)
                val sunrise = current.sunrise
                if (sunrise == null) statement.bindNull(12) else statement.bindLong(12, sunrise)
                val sunset = current.sunset
                if (sunset == null) statement.bindNull(13) else statement.bindLong(13, sunset)
                val visibility = current.visibility
                if (visibility == null) statement.bindNull(14) else statement.bindDouble(visibility, 14)
                val windSpeed = current.windSpeed
                if (windSpeed == null) statement.bindNull(15) else statement.bindDouble(windSpeed, 15)
                val windDeg = current.windDeg
                if (windDeg == null) statement.bindNull(16) else statement.bindDouble(windDeg, 16)
                val windGust = current.windGust
                if (windGust == null) statement.bindNull(17) else statement.bindDouble(windGust, 17)
                // weatherState is written to index 18 as the JSON text Gson produces from it, so
                // any reader of this column must parse JSON of the same shape.
                val weatherState = Gson().toJson(current.weatherState)
                if (weatherState == null) statement.bindNull(18) else statement.bindText(18, weatherState)
                val rain = current.rain
                // The nested rain object is spread over indexes 19–20. For example, precipVol1h =
                // 0.5 with precipVol3h = null gives 0.5 at index 19 and NULL at index 20.
                if (rain != null) {
                    val precipVol1h = rain.precipVol1h
                    if (precipVol1h == null) statement.bindNull(19) else statement.bindDouble(precipVol1h, 19)
                    val precipVol3h = rain.precipVol3h
                    if (precipVol3h == null) statement.bindNull(20) else statement.bindDouble(precipVol3h, 20)
                } else {
                    // With no rain object, both rain columns are NULL, so indexes 19 and 20 are
                    // bound on either path.
                    statement.bindNull(19)
                    statement.bindNull(20)
                }
                val snow = current.snow
                // snow follows the same pattern as rain, at indexes 21–22. A missing snow object
                // binds both columns as NULL.
                if (snow != null) {
                    val snowVol1h = snow.snowVol1h
                    if (snowVol1h == null) statement.bindNull(21) else statement.bindDouble(snowVol1h, 21)
                    val snowVol3h = snow.snowVol3h
                    if (snowVol3h == null) statement.bindNull(22) else statement.bindDouble(snowVol3h, 22)
                } else {
                    statement.bindNull(21)
                    statement.bindNull(22)
                }
            }
            7 -> {
                // Kind 7 fills 30 columns. Scalar values go to indexes 1–20, the nested temp
                // object to 21–26, and the nested feelsLike object to 27–30.
                val daily = entity as DailyWeatherEntity
                statement.bindText(1, daily.locationId)
                // pos is widened from Int to Long. Together with locationId, it is written on
                // every row, even when all the measured values are null.
                statement.bindLong(2, daily.pos.toLong())
                val dt = daily.dt
                if (dt == null) statement.bindNull(3) else statement.bindLong(3, dt)
                val sunrise = daily.sunrise
                if (sunrise == null) statement.bindNull(4) else statement.bindLong(4, sunrise)
                val sunset = daily.sunset
                if (sunset == null) statement.bindNull(5) else statement.bindLong(5, sunset)
                val moonrise = daily.moonrise
                if (moonrise == null) statement.bindNull(6) else statement.bindLong(6, moonrise)
                val moonset = daily.moonset
                if (moonset == null) statement.bindNull(7) else statement.bindLong(7, moonset)
                val moonPhase = daily.moonPhase
                if (moonPhase == null) statement.bindNull(8) else statement.bindDouble(moonPhase, 8)
                val pressure = daily.pressure
                if (pressure == null) statement.bindNull(9) else statement.bindDouble(pressure, 9)
                val humidity = daily.humidity
                if (humidity == null) statement.bindNull(10) else statement.bindDouble(humidity, 10)
                val dewPoint = daily.dewPoint
                if (dewPoint == null) statement.bindNull(11) else statement.bindDouble(dewPoint, 11)
                val windSpeed = daily.windSpeed
                if (windSpeed == null) statement.bindNull(12) else statement.bindDouble(windSpeed, 12)
                val windDeg = daily.windDeg
                if (windDeg == null) statement.bindNull(13) else statement.bindDouble(windDeg, 13)
                val windGust = daily.windGust
                if (windGust == null) statement.bindNull(14) else statement.bindDouble(windGust, 14)
                val clouds = daily.clouds
                if (clouds == null) statement.bindNull(15) else statement.bindDouble(clouds, 15)
                val pop = daily.pop
                if (pop == null) statement.bindNull(16) else statement.bindDouble(pop, 16)
                // Unlike kinds 6 and 8, rain and snow here are single nullable numbers bound
                // directly, not nested objects with 1h and 3h parts.
                val rain = daily.rain
                if (rain == null) statement.bindNull(17) else statement.bindDouble(rain, 17)
                val snow = daily.snow
                if (snow == null) statement.bindNull(18) else statement.bindDouble(snow, 18)
                val uvi = daily.uvi
                if (uvi == null) statement.bindNull(19) else statement.bindDouble(uvi, 19)
                // weatherState becomes Gson JSON text at index 20, in the same way kinds 6 and 8
                // store it at their own index.
                val weatherState = Gson().toJson(daily.weatherState)
                if (weatherState == null) statement.bindNull(20) else statement.bindText(20, weatherState)
                val temp = daily.temp
                // The six temperature readings of temp are bound one by one, so one null reading
                // gives NULL in just its own column. For example, min = null writes NULL at index
                // 22 while max still fills index 23.
                if (temp != null) {
                    val dayTemp = temp.dayTemp
                    if (dayTemp == null) statement.bindNull(21) else statement.bindDouble(dayTemp, 21)
                    val min = temp.min
                    if (min == null) statement.bindNull(22) else statement.bindDouble(min, 22)
                    val max = temp.max
                    if (max == null) statement.bindNull(23) else statement.bindDouble(max, 23)
                    val nightTemp = temp.nightTemp
                    if (nightTemp == null) statement.bindNull(24) else statement.bindDouble(nightTemp, 24)
                    val eveTemp = temp.eveTemp
                    if (eveTemp == null) statement.bindNull(25) else statement.bindDouble(eveTemp, 25)
                    val mornTemp = temp.mornTemp
                    if (mornTemp == null) statement.bindNull(26) else statement.bindDouble(mornTemp, 26)
                } else {
                    // A null temp object binds all six temperature columns, 21–26, as NULL.
                    statement.bindNull(21)
                    statement.bindNull(22)
                    statement.bindNull(23)
                    statement.bindNull(24)
                    statement.bindNull(25)
                    statement.bindNull(26)
                }
                val feelsLike = daily.feelsLike
                // feelsLike fills the four columns named day, night, eve and morn at indexes
                // 27–30. These differ from the dayTemp-style columns filled from temp.
                if (feelsLike != null) {
                    val day = feelsLike.day
                    if (day == null) statement.bindNull(27) else statement.bindDouble(day, 27)
                    val night = feelsLike.night
                    if (night == null) statement.bindNull(28) else statement.bindDouble(night, 28)
                    val eve = feelsLike.eve
                    if (eve == null) statement.bindNull(29) else statement.bindDouble(eve, 29)
                    val morn = feelsLike.morn
                    if (morn == null) statement.bindNull(30) else statement.bindDouble(morn, 30)
                } else {
                    // A null feelsLike object binds indexes 27–30 as NULL, which completes all 30
                    // placeholders.
                    statement.bindNull(27)
                    statement.bindNull(28)
                    statement.bindNull(29)
                    statement.bindNull(30)
                }
            }
            8 -> {
                // Kind 8 follows kind 6's layout but has no tempLow, tempHigh, sunrise or sunset
                // columns. As a result, weatherState sits at 16, rain at 17–18 and snow at 19–20,
                // each lower than in kind 6.
                val hourly = entity as HourlyWeatherEntity
                statement.bindText(1, hourly.locationId)
                statement.bindLong(2, hourly.pos.toLong())
                val dt = hourly.dt
                if (dt == null) statement.bindNull(3) else statement.bindLong(3, dt)
                val temp = hourly.temp
                if (temp == null) statement.bindNull(4) else statement.bindDouble(temp, 4)
                val feelsLike = hourly.feelsLike
                if (feelsLike == null) statement.bindNull(5) else statement.bindDouble(feelsLike, 5)
                val pressure = hourly.pressure
                if (pressure == null) statement.bindNull(6) else statement.bindDouble(pressure, 6)
                val humidity = hourly.humidity
                if (humidity == null) statement.bindNull(7) else statement.bindDouble(humidity, 7)
                val dewPoint = hourly.dewPoint
                if (dewPoint == null) statement.bindNull(8) else statement.bindDouble(dewPoint, 8)
                val uvi = hourly.uvi
                if (uvi == null) statement.bindNull(9) else statement.bindDouble(uvi, 9)
                val clouds = hourly.clouds
                if (clouds == null) statement.bindNull(10) else statement.bindDouble(clouds, 10)
                val visibility = hourly.visibility
                if (visibility == null) statement.bindNull(11) else statement.bindDouble(visibility, 11)
                val windSpeed = hourly.windSpeed
                if (windSpeed == null) statement.bindNull(12) else statement.bindDouble(windSpeed, 12)
                val windDeg = hourly.windDeg
                if (windDeg == null) statement.bindNull(13) else statement.bindDouble(windDeg, 13)
                val windGust = hourly.windGust
                if (windGust == null) statement.bindNull(14) else statement.bindDouble(windGust, 14)
                val pop = hourly.pop
                if (pop == null) statement.bindNull(15) else statement.bindDouble(pop, 15)
                // The hourly weatherState is stored as Gson JSON text at index 16.
                val weatherState = Gson().toJson(hourly.weatherState)
                if (weatherState == null) statement.bindNull(16) else statement.bindText(16, weatherState)
                val rain = hourly.rain
                // A present rain object fills 17–18 value by value. An absent one leaves both as
                // NULL.
                if (rain != null) {
                    val precipVol1h = rain.precipVol1h
                    if (precipVol1h == null) statement.bindNull(17) else statement.bindDouble(precipVol1h, 17)
                    val precipVol3h = rain.precipVol3h
                    if (precipVol3h == null) statement.bindNull(18) else statement.bindDouble(precipVol3h, 18)
                } else {
                    statement.bindNull(17)
                    statement.bindNull(18)
                }
                val snow = hourly.snow
                // A present snow object fills 19–20 value by value. An absent one leaves both as
                // NULL.
                if (snow != null) {
                    val snowVol1h = snow.snowVol1h
                    if (snowVol1h == null) statement.bindNull(19) else statement.bindDouble(snowVol1h, 19)
                    val snowVol3h = snow.snowVol3h
                    if (snowVol3h == null) statement.bindNull(20) else statement.bindDouble(snowVol3h, 20)
                } else {
                    statement.bindNull(19)
                    statement.bindNull(20)
                }
            }
            9 -> {
                // Kind 9 binds all 14 columns with no null checks: twelve text or timestamp
                // fields, then tags and seen.
                val alert = entity as WeatherAlertsEntity
                statement.bindText(1, alert.id)
                statement.bindText(2, alert.locationId)
                statement.bindLong(3, alert.start)
                statement.bindLong(4, alert.end)
                statement.bindText(5, alert.event)
                statement.bindText(6, alert.sender)
                statement.bindText(7, alert.senderName)
                statement.bindText(8, alert.headline)
                statement.bindText(9, alert.description)
                statement.bindText(10, alert.instruction)
                statement.bindText(11, alert.severity)
                statement.bindText(12, alert.urgency)
                // tags is serialized by Gson into a single JSON text value, so whatever it holds
                // fits the one tags column.
                statement.bindText(13, Gson().toJson(alert.tags))
                statement.bindLong(14, if (alert.seen) 1L else 0L)
            }
            10 -> {
                // Kind 10 fills 12 columns. Only state and country may be NULL.
                val location = entity as WeatherLocationEntity
                statement.bindText(1, location.id)
                statement.bindText(2, location.name)
                val state = location.state
                if (state == null) statement.bindNull(3) else statement.bindText(3, state)
                val country = location.country
                if (country == null) statement.bindNull(4) else statement.bindText(4, country)
                // lat and lon use the value-first bindDouble extension, at indexes 5 and 6.
                statement.bindDouble(location.lat, 5)
                statement.bindDouble(location.lon, 6)
                statement.bindText(7, location.rank)
                statement.bindLong(8, location.lastFetch)
                statement.bindLong(9, location.lastUpdated)
                // source is stored as the text of its name property, so the column holds that name
                // string.
                statement.bindText(10, location.source.name)
                statement.bindLong(11, if (location.isActive) 1L else 0L)
                // sortOrder is widened from Int to Long for index 12.
                statement.bindLong(12, location.sortOrder.toLong())
            }
            11 -> {
                // Kind 11 writes one cpa_install row. The id and both millisecond timestamps are
                // bound as longs, and packageName as text.
                val install = entity as CpaInstallEntity
                statement.bindLong(1, install.id)
                statement.bindText(2, install.packageName)
                statement.bindLong(3, install.clickMilliseconds)
                statement.bindLong(4, install.installMilliseconds)
            }
            0 -> {
                // Kind 0 fills all 25 notification columns. The base fields go to 1–12, the
                // flattened channel to 13–16, and three action slots of three columns each to
                // 17–25.
                val notification = entity as Notification
                // id and smallIcon are Int values widened to Long, at indexes 1 and 2.
                statement.bindLong(1, notification.id.toLong())
                statement.bindLong(2, notification.smallIcon.toLong())
                // If uriToString gives null, the elvis falls through and index 3 becomes NULL. The
                // same pattern covers index 4 and the intent columns 11, 12, 19, 22 and 25.
                AttestationCodec.uriToString(notification.largeIcon)?.let { statement.bindText(3, it) } ?: statement.bindNull(3)
                AttestationCodec.uriToString(notification.bigPicture)?.let { statement.bindText(4, it) } ?: statement.bindNull(4)
                statement.bindLong(5, if (notification.autoCancel) 1L else 0L)
                statement.bindLong(6, if (notification.ongoing) 1L else 0L)
                statement.bindLong(7, if (notification.showWhen) 1L else 0L)
                statement.bindLong(8, notification.priority.toLong())
                val contentTitle = notification.contentTitle
                if (contentTitle == null) statement.bindNull(9) else statement.bindText(9, contentTitle)
                val contentText = notification.contentText
                if (contentText == null) statement.bindNull(10) else statement.bindText(10, contentText)
                // contentIntent and deleteIntent are stored as the strings that intentToUriString
                // returns, at indexes 11 and 12.
                AttestationCodec.intentToUriString(notification.contentIntent)?.let { statement.bindText(11, it) } ?: statement.bindNull(11)
                AttestationCodec.intentToUriString(notification.deleteIntent)?.let { statement.bindText(12, it) } ?: statement.bindNull(12)
                // The nested channel object has no null check. Its id and name are bound as
                // required text, its description may be NULL, and its importance is widened to
                // Long at index 16.
                statement.bindText(13, notification.channel.id)
                statement.bindText(14, notification.channel.name)
                val channelDescription = notification.channel.description
                if (channelDescription == null) statement.bindNull(15) else statement.bindText(15, channelDescription)
                statement.bindLong(16, notification.channel.importance.toLong())
                // Action slot n starts at index 14 + 3n: action1 uses 17–19, action2 uses 20–22,
                // action3 uses 23–25. A present action always binds its icon and label, and its
                // intent may still be NULL.
                notification.action1?.let {
                    statement.bindLong(17, it.icon.toLong())
                    statement.bindText(18, it.label)
                    AttestationCodec.intentToUriString(it.intent)?.let { value -> statement.bindText(19, value) } ?: statement.bindNull(19)
                } ?: run {
                    // An absent action1 binds all three of its columns as NULL, so indexes 17–19
                    // are never left unbound.
                    statement.bindNull(17); statement.bindNull(18); statement.bindNull(19)
                }
                notification.action2?.let {
                    statement.bindLong(20, it.icon.toLong())
                    statement.bindText(21, it.label)
                    AttestationCodec.intentToUriString(it.intent)?.let { value -> statement.bindText(22, value) } ?: statement.bindNull(22)
                } ?: run {
                    // An absent action2 binds indexes 20–22 as NULL.
                    statement.bindNull(20); statement.bindNull(21); statement.bindNull(22)
                }
                notification.action3?.let {
                    statement.bindLong(23, it.icon.toLong())
                    statement.bindText(24, it.label)
                    AttestationCodec.intentToUriString(it.intent)?.let { value -> statement.bindText(25, value) } ?: statement.bindNull(25)
                } ?: run {
                    // An absent action3 binds indexes 23–25 as NULL, which completes the 25
                    // placeholders of the kind 0 query.
                    statement.bindNull(23); statement.bindNull(24); statement.bindNull(25)
                }
            }
            else -> {
                // This branch pairs with createQuery()'s else, so any kind outside 0–11 writes the
                // three article_reactions columns: uid, reaction and date.
                val reaction = entity as ArticleReaction
                statement.bindText(1, reaction.uid)
                statement.bindText(2, reaction.reaction)
                statement.bindLong(3, reaction.date)
            }
        }
    }
}
