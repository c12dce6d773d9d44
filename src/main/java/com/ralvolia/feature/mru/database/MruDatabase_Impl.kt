/*
 * Room's database implementation for the MRU store, built around one table named "entry". Room
 * asks it for its open delegate, invalidation tracker, migrations and converter requirements; the
 * open delegate then calls initInvalidationTracker on each open. The DAO is built lazily on first
 * access and kept for later calls.
 */
package com.ralvolia.feature.mru.database

import app.ads.DeferredAction
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import com.ralvolia.feature.mru.database.dao.MruDao
import mru.database.MruDatabaseOpenDelegate
import kotlin.reflect.KClass

class MruDatabase_Impl : MruDatabase() {
    /**
     * Created on first read of dao and reused after that; the lazy initializer is a DeferredAction
     * given this database.
     */
    val _daoLazy = lazy(DeferredAction(this,11))

    override val dao: MruDao
        get() = _daoLazy.value as MruDao

    /**
     * No auto-migrations are declared, so the returned list is always empty.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf<Migration>()

    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = mutableMapOf<String, String>()

        val viewTables = mutableMapOf<String, MutableSet<String>>()

        // Only "entry" is tracked for changes, with no shadow tables or views.
        return InvalidationTracker(this, shadowTablesMap, viewTables, "entry")
    }

    override fun createOpenDelegate(): RoomOpenDelegate = MruDatabaseOpenDelegate(this)

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf<KClass<out AutoMigrationSpec>>()

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val result = linkedMapOf<KClass<*>, List<KClass<*>>>()

        // MruDao needs no type converters, so its list is empty.
        result[MruDao::class] = emptyList<KClass<*>>()

        return result
    }

    override fun clearAllTables() {
        // Clears only the "entry" table.
        super.performClear(false, "entry")
    }

    /** Lets the open delegate start invalidation tracking on each open. */
    fun initInvalidationTracker(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }
}
