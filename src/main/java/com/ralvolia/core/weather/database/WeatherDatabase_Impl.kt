/*
 * Concrete Room database that supplies what Room requests while building and opening the store: a
 * lazily created DAO, a fixed migration list, an invalidation tracker over six weather tables, and
 * an open delegate. The open delegate receives this instance and can call initInvalidationTracker,
 * which forwards its connection to Room's internal tracker setup. The table names in
 * createInvalidationTracker and clearAllTables are separate lists, so a table change must update
 * both.
 */
package com.ralvolia.core.weather.database

import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.config.MultiVersionMigration
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import app.weather.database.WeatherDatabaseOpenDelegate
import com.ralvolia.core.weather.database.dao.WeatherDataDao_Impl
import kotlin.reflect.KClass

@Suppress("ClassName", "unused", "RedundantSuppression")
class WeatherDatabase_Impl : WeatherDatabase() {
    /**
     * Built once on the first weatherDao() call and reused afterwards; Kotlin's default lazy
     * synchronizes that first creation.
     */
    private val _weatherDao: Lazy<WeatherDataDao_Impl> = lazy { WeatherDataDao_Impl(this) }

    override fun weatherDao() = _weatherDao.value

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): MutableList<Migration> {
        // Returns a new list on every call, with three MultiVersionMigration entries in this
        // order.
        val migrations: MutableList<Migration> = ArrayList()
        migrations.add(MultiVersionMigration(1, 2, 3))
        migrations.add(MultiVersionMigration(2, 3, 4))
        migrations.add(MultiVersionMigration(5, 6, 5))
        return migrations
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf()
        // The shadow-table and view maps are empty, so only these six tables are observed for
        // changes.
        return InvalidationTracker(
            this,
            shadowTablesMap,
            viewTables,
            "weather_current",
            "weather_daily",
            "weather_hourly",
            "weather_location",
            "weather_air_pollution",
            "weather_alerts"
        )
    }

    override fun createOpenDelegate(): RoomOpenDelegate {
        val weatherDatabaseOpenDelegate = WeatherDatabaseOpenDelegate(this)
        return weatherDatabaseOpenDelegate
    }

    /**
     * No specs are required, so createAutoMigrations never reads its autoMigrationSpecs argument.
     */
    override fun getRequiredAutoMigrationSpecClasses(): MutableSet<KClass<out AutoMigrationSpec>> {
        val specs: MutableSet<KClass<out AutoMigrationSpec>> = LinkedHashSet()
        return specs
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()

        // The DAO class is registered with an empty list, meaning it needs no type converters.
        typeConvertersMap[WeatherDataDao_Impl::class] = emptyList()
        return typeConvertersMap
    }

    override fun clearAllTables() {
        // Clears the same six tables the tracker observes.
        super.performClear(false, "weather_current", "weather_daily", "weather_hourly", "weather_location", "weather_air_pollution", "weather_alerts")
    }

    /** Lets the open delegate start invalidation tracking on each open. */
    fun initInvalidationTracker(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }
}
