/*
 * Implements the notes Room database. It supplies the open delegate, an invalidation tracker for
 * the "notes" table, and a single registered migration from version 2 to 3. The DAO is created on
 * first access and then reused. No auto-migration spec classes are required, and no type
 * converters are registered for the DAO. Clearing the database empties only the "notes" table.
 */
package com.ralvolia.feature.notes.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.config.MultiVersionMigration
import notes.db.NoteDao
import notes.db.NoteOpenDelegate
import kotlin.reflect.KClass

@Suppress(
    names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"],
)
internal class NoteDatabase_Impl : NoteDatabase() {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads still share one DAO
     * instance.
     */
    private val noteDaoLazy = lazy { NoteDao(this) }

    override fun createOpenDelegate(): RoomOpenDelegate {
        val _delegate: RoomOpenDelegate = NoteOpenDelegate(this)
        return _delegate
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, MutableSet<String>>()
        // The shadow-table and view maps are empty, so only direct writes to "notes" invalidate
        // observers.
        return InvalidationTracker(this, shadowTablesMap, viewTables, "notes")
    }

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations = buildList<Migration> {
            // The passed autoMigrationSpecs map is ignored; the migration list is fixed.
            add(MultiVersionMigration(2, 3, 1))
        }
        return _autoMigrations
    }

    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _specsSet = mutableSetOf<KClass<out AutoMigrationSpec>>()
        return _specsSet
    }

    public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
        // The DAO is registered with an empty converter list.
        _typeConvertersMap.put(NoteDao::class, emptyList())
        return _typeConvertersMap
    }

    override val noteDao: NoteDao
        get() = noteDaoLazy.value

    override fun clearAllTables() {
        super.performClear(false, "notes")
    }

    /**
     * Passes the connection to the base class's internal setup so change tracking can start on it.
     */
    fun initInvalidationTracker(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }
}
