/*
 * Room open delegate for schema version 1 of the cpa_install database. It creates the table and
 * the master row on first open, checks the live table against the expected layout, and starts
 * invalidation tracking on each open. The migration hooks do nothing beyond dropping FTS sync
 * triggers before a migration.
 */
package com.ralvolia.feature.cpa.installs

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import app.util3.CommonUtils

/**
 * Schema version 1. The first hash must equal the identity hash that createAllTables writes to
 * room_master_table.
 */
class CpaInstallsOpenDelegate(
    val database: CpaInstallsDatabase_Impl
) : RoomOpenDelegate(1, "d991f685fd64c4d07d50746e4f52b054", "3f30888b6a7347759efc1102f98d27fb") {

    /**
     * The column layout here must match onValidateSchema and the positional reads in
     * CpaInstallDao_Impl.
     */
    override fun createAllTables(connection: SQLiteConnection) {
        CommonUtils.executeSql(
            connection,
            "CREATE TABLE IF NOT EXISTS `cpa_install` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`package_name` TEXT NOT NULL, " +
                    "`click_ms` INTEGER NOT NULL, " +
                    "`install_ms` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`))"
        )
        CommonUtils.executeSql(
            connection,
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
        )
        // Row id 42 holds the identity hash that Room reads back on later opens to detect a schema
        // change.
        CommonUtils.executeSql(
            connection,
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd991f685fd64c4d07d50746e4f52b054')"
        )
    }

    /**
     * Only cpa_install is dropped; room_master_table stays.
     */
    override fun dropAllTables(connection: SQLiteConnection) =
        CommonUtils.executeSql(connection, "DROP TABLE IF EXISTS `cpa_install`")

    override fun onCreate(connection: SQLiteConnection) = Unit

    override fun onOpen(connection: SQLiteConnection) {
        database.initInvalidationTracker(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) = Unit

    override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    /**
     * Column arguments are name, type, not-null, primary-key position and default. id has key
     * position 1, and the others have 0 because they are not part of the key.
     */
    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val columns = mutableMapOf<String, TableInfo.Column>()
        columns["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
        columns["package_name"] = TableInfo.Column("package_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        columns["click_ms"] = TableInfo.Column("click_ms", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        columns["install_ms"] = TableInfo.Column("install_ms", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        val foreignKeys = mutableSetOf<TableInfo.ForeignKey>()
        val indices = mutableSetOf<TableInfo.Index>()
        val info = TableInfo("cpa_install", columns, foreignKeys, indices)
        val existing = TableInfo.read(connection, "cpa_install")
        // Any difference, such as a missing column or a changed type, fails validation, and the
        // message shows both layouts.
        if (info != existing) {
            return RoomOpenDelegate.ValidationResult(false, "cpa_install(com.ralvolia.feature.cpa.installs.model.CpaInstallEntity).\n Expected:\n$info\n Found:\n$existing")
        }
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}
