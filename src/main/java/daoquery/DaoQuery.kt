/*
 * Runs one fixed weather_location statement as a function object that takes a SQLite connection.
 * invoke picks the statement by id. query prepares a SELECT and closes it however it ends.
 * readWeatherLocations turns each result row into a WeatherLocationEntity. Column indexes are
 * looked up by name once per statement, so the mapping does not depend on column order. The source
 * column is decoded through the DAO's converter.
 */
package daoquery

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.ralvolia.core.weather.database.converter.LocationSourceConverter
import com.ralvolia.core.weather.database.dao.WeatherDataDao_Impl
import com.ralvolia.core.weather.database.model.location.WeatherLocationEntity

/**
 * The weather_location statements of [WeatherDataDao_Impl] that take no argument, chosen by [id]:
 * 16 the GPS_CURRENT row (or null), 17 up to four rows, 18 up to one row (both most recently
 * updated first), 19 clears the active flag on every row, any other value all rows in order.
 */
class DaoQuery(
    val dao: WeatherDataDao_Impl,
    val id: Int,
) : (SQLiteConnection) -> Any? {

    /**
     * The result type depends on id: a nullable entity for 16, a list for 17, 18 and the default,
     * and Unit for 19, so callers must cast to the type their id gives.
     */
    override fun invoke(conn: SQLiteConnection): Any? = when (id) {
        // firstOrNull turns an empty table into null rather than an exception, and LIMIT 1 keeps
        // the list to at most one element.
        16 -> query(conn, "SELECT * FROM weather_location WHERE source = 'GPS_CURRENT' LIMIT 1").firstOrNull()
        // With five rows updated at 5, 4, 3, 2 and 1, this returns the rows with 5, 4, 3 and 2, in
        // that order.
        17 -> query(conn, "SELECT * FROM weather_location ORDER BY last_updated DESC LIMIT 4")
        18 -> query(conn, "SELECT * FROM weather_location ORDER BY last_updated DESC LIMIT 1")
        // The update yields no rows, so a single step runs it, and closing in finally releases the
        // statement even when step throws.
        19 -> {
            val st = conn.prepare("UPDATE weather_location SET is_active = 0")
            try { st.step() } finally { st.close() }
            // Unit is returned explicitly so this branch yields a value for the Any? result.
            Unit
        }
        // id ASC breaks ties between rows with equal last_updated.
        else -> query(conn, "SELECT * FROM weather_location ORDER BY last_updated DESC, id ASC")
    }

    /**
     * Every SELECT branch comes through here. The statement is closed in finally once all rows are
     * read or reading throws, so no prepared statement stays open on the connection.
     */
    private fun query(conn: SQLiteConnection, sql: String): List<WeatherLocationEntity> {
        val st = conn.prepare(sql)
        try {
            return readWeatherLocations(st, dao.converter)
        } finally {
            st.close()
        }
    }

    companion object {
        /** Reads every remaining row of a `SELECT * FROM weather_location` statement. */
        @JvmStatic
        fun readWeatherLocations(st: SQLiteStatement, converter: LocationSourceConverter): List<WeatherLocationEntity> {
            // getColumnIndexOrThrow fails at once if a column is absent from the result, before
            // any row is read.
            val cId = getColumnIndexOrThrow(st, "id")
            val cName = getColumnIndexOrThrow(st, "name")
            val cState = getColumnIndexOrThrow(st, "state")
            val cCountry = getColumnIndexOrThrow(st, "country")
            val cLat = getColumnIndexOrThrow(st, "lat")
            val cLon = getColumnIndexOrThrow(st, "lon")
            val cRank = getColumnIndexOrThrow(st, "rank")
            val cLastFetch = getColumnIndexOrThrow(st, "last_fetch")
            val cLastUpdated = getColumnIndexOrThrow(st, "last_updated")
            val cSource = getColumnIndexOrThrow(st, "source")
            val cIsActive = getColumnIndexOrThrow(st, "is_active")
            val cSortOrder = getColumnIndexOrThrow(st, "sort_order")
            val result = ArrayList<WeatherLocationEntity>()
            // step returns false once rows run out, so an empty result gives an empty list.
            while (st.step()) {
                // state and country are the only columns checked for NULL. is_active and
                // sort_order are read as longs and narrowed to Int, and any non-zero is_active
                // counts as true.
                result.add(
                    WeatherLocationEntity(
                        id = st.getText(cId),
                        name = st.getText(cName),
                        state = if (st.isNull(cState)) null else st.getText(cState),
                        country = if (st.isNull(cCountry)) null else st.getText(cCountry),
                        lat = st.getDouble(cLat),
                        lon = st.getDouble(cLon),
                        rank = st.getText(cRank),
                        lastFetch = st.getLong(cLastFetch),
                        lastUpdated = st.getLong(cLastUpdated),
                        source = converter.parseLocationSource(st.getText(cSource)),
                        isActive = st.getLong(cIsActive).toInt() != 0,
                        sortOrder = st.getLong(cSortOrder).toInt(),
                    )
                )
            }
            return result
        }
    }
}
