/*
 * Runs one of many small, unrelated operations on a single argument, chosen by the integer fixed
 * at construction: string and regex-match helpers, statement steps, queries and updates on the
 * weather_location and cpa_install tables, view logging and detaching, map edits and lookups on
 * debug qualifier objects. Each branch casts p1 to the type it expects, so the caller must pair
 * each selector with the matching argument. The database branches share one shape: prepare on the
 * given DbConnection, find the needed column positions by name, step through the rows into
 * entities, and close the statement in finally. Apart from selector, no state is kept, so an
 * instance can be invoked any number of times.
 */
package app.http

import android.content.Context
import android.view.View
import androidx.room.util.a_2
import com.android.launcher3.qsb.QsbContainerView2
import com.ralvolia.core.weather.database.dao.WeatherDataDao_Impl
import com.ralvolia.core.weather.database.model.location.WeatherLocationEntity
import com.ralvolia.feature.cpa.installs.model.CpaInstallEntity
import com.ralvolia.feature.debug.DebugLoopItem
import com.ralvolia.service.braze.push.BrazeUser
import app.converters.parseLocationSource
import app.database2.DbConnection
import app.database2.DbStatement
import app.sqlite.SqliteDatabase
import app.sqlite.SqliteStatement
import app.extensions.removeFromParent
import kotlin.text.StringsKt
import timber.log.Timber

// One function object per lambda body; the selector picks which body runs.
class DispatchFunction(
    val selector: Int,
) : (Any?) -> Any? {
    constructor(outer: WeatherDataDao_Impl, selector: Int) : this(selector)

    /**
     * A wrong argument type for the selector throws ClassCastException at the cast. For generic
     * casts such as Pair<String, String>, only the outer class is checked, so a wrong element type
     * fails later, where the element is used. Any selector outside 0 through 28, negative ones
     * included, falls to the else branch, which sets "destination" in the map it is given.
     */
    override fun invoke(p1: Any?): Any? = when (selector) {
        // p1 must be a Char here and in the next branch, and the result is whatever the called
        // function returns.
        0 -> com.bumptech.glide.c_2.I((p1 as Char))
        1 -> com.bumptech.glide.c_2.G((p1 as Char))
        2 -> {
            val r = p1 as MatchResult
            // Takes capture groups 2 and 4 of the match, and a group that did not take part in the
            // match yields an empty string rather than null.
            Pair(r.groups[2]?.value ?: "", r.groups[4]?.value ?: "")
        }
        3 -> {
            val p = p1 as Pair<String, String>
            // The second value is replaced by the result of S only when both StringsKt checks on
            // it, each given a double-quote, return true. Otherwise the same pair instance comes
            // back unchanged.
            if (StringsKt.i0(p.second, "\"") && StringsKt.z(p.second, "\"")) {
                p.copy(second = StringsKt.S(p.second))
            } else p
        }
        4 -> {
            val p = p1 as Pair<String, String?>
            // Joins name and value with "=", or gives the bare name when the value is null: ("a",
            // "1") becomes "a=1" and ("flag", null) becomes "flag". An empty value still gets the
            // sign, so ("a", "") becomes "a=".
            p.first + (p.second?.let { "=$it" } ?: "")
        }
        5 -> {
            val st = p1 as DbStatement
            // Advances the statement once and returns step's Boolean result; the statement is not
            // closed in this branch.
            st.step()
        }
        6 -> {
            val st = p1 as DbStatement
            // Collects column 0 of every row as an Int into a set, so duplicate values appear once
            // and no rows give an empty set. toInt keeps only the low 32 bits, so a stored value
            // above Int.MAX_VALUE wraps around.
            buildSet<Int> { while (st.step()) add(st.getLong(0).toInt()) }
        }
        7 -> {
            p1 as SqliteDatabase
            null
        }
        8 -> (p1 as SqliteStatement).executeUpdateDelete()
        9 -> (p1 as SqliteStatement).executeInsert()
        // Returns Unit explicitly, so callers get Unit whatever execute itself returns.
        10 -> { (p1 as SqliteStatement).execute(); Unit }
        // The user object receives the application context rather than the passed one, so the
        // caller's own context, such as an Activity, is not what it is given.
        11 -> BrazeUser((p1 as Context).applicationContext, null)
        // Hands the mutable map to QsbFragment and returns that call's result; selector 13 does
        // the same through putSearchBarParams.
        12 -> QsbContainerView2.QsbFragment.putVoiceSearchParams(p1 as MutableMap<String, Any?>)
        13 -> QsbContainerView2.QsbFragment.putSearchBarParams(p1 as MutableMap<String, Any?>)
        14 -> {
            p1 as View
            Timber.d("NativeAd: reset")
        }
        15 -> {
            // Logs before detaching, so the message is written even if removeFromParent throws;
            // the branch then returns Unit.
            Timber.d("NativeAd: release")
            (p1 as View).removeFromParent()
            Unit
        }
        16 -> {
            val conn = p1 as DbConnection
            // Reads at most one row whose source is GPS_CURRENT, and when no row matches, the
            // branch yields null.
            val st = conn.prepare("SELECT * FROM weather_location WHERE source = 'GPS_CURRENT' LIMIT 1")
            try {
                // Column positions are found by name once, before stepping, and c0 to c11 then
                // serve as the indexes for the getters below, so the order of columns in the table
                // does not matter here.
                val c0 = a_2.h(st, "id")
                val c1 = a_2.h(st, "name")
                val c2 = a_2.h(st, "state")
                val c3 = a_2.h(st, "country")
                val c4 = a_2.h(st, "lat")
                val c5 = a_2.h(st, "lon")
                val c6 = a_2.h(st, "rank")
                val c7 = a_2.h(st, "last_fetch")
                val c8 = a_2.h(st, "last_updated")
                val c9 = a_2.h(st, "source")
                val c10 = a_2.h(st, "is_active")
                val c11 = a_2.h(st, "sort_order")
                if (st.step()) {
                    // state and country go through an isNull check and may be null, while the
                    // other columns are read directly. Any nonzero is_active maps to true, the
                    // source text goes through parseLocationSource, and sort_order is narrowed
                    // from Long to Int.
                    WeatherLocationEntity(
                        id = st.getString(c0),
                        name = st.getString(c1),
                        state = if (st.isNull(c2)) null else st.getString(c2),
                        country = if (st.isNull(c3)) null else st.getString(c3),
                        lat = st.getDouble(c4),
                        lon = st.getDouble(c5),
                        rank = st.getString(c6),
                        lastFetch = st.getLong(c7),
                        lastUpdated = st.getLong(c8),
                        source = parseLocationSource(st.getString(c9)),
                        isActive = st.getLong(c10).toInt() != 0,
                        sortOrder = st.getLong(c11).toInt(),
                    )
                } else null
            } finally {
                // Closing in finally releases the statement both on the normal path and when a
                // read or conversion throws. The value of the try expression, the entity or null,
                // is still what the branch returns.
                st.close()
            }
        }
        17 -> {
            val conn = p1 as DbConnection
            // Returns up to four rows, most recently updated first. Rows with equal last_updated
            // come in no defined order, and a table with fewer rows gives a shorter list.
            val st = conn.prepare("SELECT * FROM weather_location ORDER BY last_updated DESC LIMIT 4")
            try {
                val c0 = a_2.h(st, "id")
                val c1 = a_2.h(st, "name")
                val c2 = a_2.h(st, "state")
                val c3 = a_2.h(st, "country")
                val c4 = a_2.h(st, "lat")
                val c5 = a_2.h(st, "lon")
                val c6 = a_2.h(st, "rank")
                val c7 = a_2.h(st, "last_fetch")
                val c8 = a_2.h(st, "last_updated")
                val c9 = a_2.h(st, "source")
                val c10 = a_2.h(st, "is_active")
                val c11 = a_2.h(st, "sort_order")
                val r = arrayListOf<WeatherLocationEntity>()
                while (st.step()) {
                    r.add(WeatherLocationEntity(
                        id = st.getString(c0),
                        name = st.getString(c1),
                        state = if (st.isNull(c2)) null else st.getString(c2),
                        country = if (st.isNull(c3)) null else st.getString(c3),
                        lat = st.getDouble(c4),
                        lon = st.getDouble(c5),
                        rank = st.getString(c6),
                        lastFetch = st.getLong(c7),
                        lastUpdated = st.getLong(c8),
                        source = parseLocationSource(st.getString(c9)),
                        isActive = st.getLong(c10).toInt() != 0,
                        sortOrder = st.getLong(c11).toInt(),
                    ))
                }
                r
            } finally {
                st.close()
            }
        }
        18 -> {
            val conn = p1 as DbConnection
            // Same query shape with LIMIT 1, but the result is still a list holding zero or one
            // entity, unlike selector 16, which returns the entity or null.
            val st = conn.prepare("SELECT * FROM weather_location ORDER BY last_updated DESC LIMIT 1")
            try {
                val c0 = a_2.h(st, "id")
                val c1 = a_2.h(st, "name")
                val c2 = a_2.h(st, "state")
                val c3 = a_2.h(st, "country")
                val c4 = a_2.h(st, "lat")
                val c5 = a_2.h(st, "lon")
                val c6 = a_2.h(st, "rank")
                val c7 = a_2.h(st, "last_fetch")
                val c8 = a_2.h(st, "last_updated")
                val c9 = a_2.h(st, "source")
                val c10 = a_2.h(st, "is_active")
                val c11 = a_2.h(st, "sort_order")
                val r = arrayListOf<WeatherLocationEntity>()
                while (st.step()) {
                    r.add(WeatherLocationEntity(
                        id = st.getString(c0),
                        name = st.getString(c1),
                        state = if (st.isNull(c2)) null else st.getString(c2),
                        country = if (st.isNull(c3)) null else st.getString(c3),
                        lat = st.getDouble(c4),
                        lon = st.getDouble(c5),
                        rank = st.getString(c6),
                        lastFetch = st.getLong(c7),
                        lastUpdated = st.getLong(c8),
                        source = parseLocationSource(st.getString(c9)),
                        isActive = st.getLong(c10).toInt() != 0,
                        sortOrder = st.getLong(c11).toInt(),
                    ))
                }
                r
            } finally {
                st.close()
            }
        }
        19 -> {
            val conn = p1 as DbConnection
            // Clears is_active on every row of the table, since there is no WHERE clause; a single
            // step runs the update.
            val st = conn.prepare("UPDATE weather_location SET is_active = 0")
            try { st.step() } finally { st.close() }
            Unit
        }
        20 -> {
            val conn = p1 as DbConnection
            // Returns every location, newest last_updated first. The id tie-break makes the order
            // stable when timestamps are equal, unlike selectors 17 and 18.
            val st = conn.prepare("SELECT * FROM weather_location ORDER BY last_updated DESC, id ASC")
            try {
                val c0 = a_2.h(st, "id")
                val c1 = a_2.h(st, "name")
                val c2 = a_2.h(st, "state")
                val c3 = a_2.h(st, "country")
                val c4 = a_2.h(st, "lat")
                val c5 = a_2.h(st, "lon")
                val c6 = a_2.h(st, "rank")
                val c7 = a_2.h(st, "last_fetch")
                val c8 = a_2.h(st, "last_updated")
                val c9 = a_2.h(st, "source")
                val c10 = a_2.h(st, "is_active")
                val c11 = a_2.h(st, "sort_order")
                val r = arrayListOf<WeatherLocationEntity>()
                while (st.step()) {
                    r.add(WeatherLocationEntity(
                        id = st.getString(c0),
                        name = st.getString(c1),
                        state = if (st.isNull(c2)) null else st.getString(c2),
                        country = if (st.isNull(c3)) null else st.getString(c3),
                        lat = st.getDouble(c4),
                        lon = st.getDouble(c5),
                        rank = st.getString(c6),
                        lastFetch = st.getLong(c7),
                        lastUpdated = st.getLong(c8),
                        source = parseLocationSource(st.getString(c9)),
                        isActive = st.getLong(c10).toInt() != 0,
                        sortOrder = st.getLong(c11).toInt(),
                    ))
                }
                r
            } finally {
                st.close()
            }
        }
        21 -> {
            val conn = p1 as DbConnection
            // Removes GPS_CURRENT rows except those whose id is GPS_CURRENT_LOCATION, so only rows
            // with that id remain for this source.
            val st = conn.prepare("DELETE FROM weather_location WHERE source = 'GPS_CURRENT' AND id != 'GPS_CURRENT_LOCATION'")
            try { st.step() } finally { st.close() }
            Unit
        }
        22 -> {
            val conn = p1 as DbConnection
            // Selects cpa_install rows whose install_ms is exactly 0 and maps all four columns
            // into CpaInstallEntity; no match yields an empty list.
            val st = conn.prepare("SELECT * FROM cpa_install WHERE install_ms = 0")
            try {
                val c0 = a_2.h(st, "id")
                val c1 = a_2.h(st, "package_name")
                val c2 = a_2.h(st, "click_ms")
                val c3 = a_2.h(st, "install_ms")
                val r = arrayListOf<CpaInstallEntity>()
                while (st.step()) {
                    r.add(CpaInstallEntity(
                        id = st.getLong(c0),
                        packageName = st.getString(c1),
                        clickMs = st.getLong(c2),
                        installMs = st.getLong(c3),
                    ))
                }
                r
            } finally {
                st.close()
            }
        }
        // Writes "market" under the key "value", replacing any earlier entry, and returns Unit.
        23 -> run { (p1 as MutableMap<String, Any?>)["value"] = "market"; Unit }
        24 -> run { p1 as MutableMap<String, Any?>; Unit }
        // True when qualifierInfo is the DebugLoopItem object, tested by type.
        25 -> ((p1 as com.ralvolia.feature.debug.KoinDefinitionInfo).qualifierInfo is com.ralvolia.feature.debug.DebugLoopItem)
        26 -> {
            val q = (p1 as com.ralvolia.feature.debug.KoinDefinitionInfo).qualifierInfo
            // As a when expression with no else branch, it must cover every case of the
            // qualifier's type, so a new qualifier kind needs a branch here.
            when (q) {
                is com.ralvolia.feature.debug.NamedQualifier -> q.name
                is com.ralvolia.feature.debug.TypeBasedQualifier -> q.annotationSimple
                is com.ralvolia.feature.debug.CustomQualifier -> q.value
                // The DebugLoopItem case is matched by equality and maps to an empty string.
                DebugLoopItem -> ""
            }
        }
        // Returns the hash of the cast object; selector 28 does the same for AggregatedBinding.
        27 -> (p1 as com.ralvolia.feature.debug.KoinBindingGroup).hashCode()
        28 -> (p1 as com.ralvolia.feature.debug.AggregatedBinding).hashCode()
        else -> run { (p1 as MutableMap<String, Any?>)["destination"] = "com.example.kmp.minigames"; Unit }
    }
}
