/*
 * Concrete Room database for the news_locations table. It hands out a lazily built DAO, opens
 * through NewsLocationsDatabaseCallback and tracks invalidation for that one table. No shadow
 * tables, views, auto-migrations or auto-migration specs are declared here, and clearing deletes
 * only news_locations.
 */
package com.ralvolia.news.core.data.location

import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import app.ads.DeferredAction
import velreno.NewsLocationsDao
import velreno.NewsLocationsDatabaseCallback
import kotlin.reflect.KClass

class NewsLocationsDatabase_Impl() : NewsLocationsDatabase() {
    // The DAO is created on first access.
    private val daoLazy = lazy { DeferredAction(this, 4)() as NewsLocationsDao }

    /**
     * Every read after the first returns the same cached DAO; Kotlin's default lazy mode is
     * synchronized, so concurrent first reads still build it only once.
     */
    override val locationDao: NewsLocationsDao
        get() {
            return daoLazy.value
        }

    protected override fun createOpenDelegate(): RoomOpenDelegate = NewsLocationsDatabaseCallback(this)

    protected override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap = mutableMapOf<String, String>()
        val _tmpViewTables = mutableMapOf<String, Set<String>>()
        // Only news_locations is registered, so writes elsewhere never notify observers through
        // this tracker.
        return InvalidationTracker(this, _shadowTablesMap, _tmpViewTables, "news_locations")
    }

    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = LinkedHashSet()

    protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = LinkedHashMap<KClass<*>, List<KClass<*>>>().apply { put(NewsLocationsDao::class, emptyList()) }

    override fun clearAllTables() {
        // The false flag tells Room the table has no foreign keys, so no foreign-key checks are
        // toggled around the delete.
        super.performClear(false, "news_locations")
    }

    /** Lets the open delegate start invalidation tracking on each open. */
    fun initInvalidationTracker(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }
}
