package com.ralvolia.feature.mru.database

import app.ads.DeferredAction
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.r_2
import com.ralvolia.feature.mru.database.dao.MruDao
import app.db.DatabaseDelegate
import mru.database.MruDatabaseOpenDelegate
import kotlin.reflect.KClass

class MruDatabase_Impl : MruDatabase() {
    /**
     * Built on the first read of dao, and later reads reuse that same instance.
     */
    val _daoLazy = lazy(DeferredAction(this,11))

    override val dao: MruDao
        get() = _daoLazy.value as MruDao

    /**
     * No migrations are registered, so each call returns a fresh empty list.
     */
    override fun d(autoMigrationSpecs: LinkedHashMap<Class<out AutoMigrationSpec>, AutoMigrationSpec>): MutableList<Migration> = mutableListOf<Migration>()

    override fun e(): r_2 {
        val shadowTablesMap = mutableMapOf<String, String>()

        val viewTables = mutableMapOf<String, Set<String>>()

        // Only the "entry" table is passed, with empty shadow-table and view maps.
        return r_2(this, shadowTablesMap, viewTables, "entry")
    }

    override fun f(): DatabaseDelegate = MruDatabaseOpenDelegate(this)

    override fun m(): MutableSet<Class<out AutoMigrationSpec>> = mutableSetOf<Class<out AutoMigrationSpec>>()

    override fun o(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
        val result = linkedMapOf<KClass<*>, List<KClass<*>>>()

        // MruDao is the only key and is mapped to an empty list.
        result[MruDao::class] = emptyList<KClass<*>>()

        return result
    }
}
