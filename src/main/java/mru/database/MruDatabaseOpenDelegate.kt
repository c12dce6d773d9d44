/*
 * Room open delegate for schema version 3, which has a single `entry` table holding per-component
 * launch counts and timestamps. Room calls createAllTables on a new database, onOpen after each
 * open, onPreMigrate and onPostMigrate around migrations, and onValidateSchema to compare the
 * table on disk with the one expected here. The identity hash given to the constructor is the same
 * string createAllTables writes into room_master_table, and Room compares the two when opening.
 */
package mru.database

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import com.ralvolia.feature.mru.database.MruDatabase_Impl
import androidx.sqlite.SQLiteConnection
import app.util3.CommonUtils

/**
 * If the first hash ever differs from the one written into room_master_table, Room treats the
 * database as having a different schema.
 */
class MruDatabaseOpenDelegate(val database: MruDatabase_Impl)
    : RoomOpenDelegate(3, "48081e154574d164589d992b6154419c", "801e580ed8bf31f5b332984455e424a7") {
    override fun createAllTables(connection: SQLiteConnection) {
        CommonUtils.executeSql(
            connection,
            "CREATE TABLE IF NOT EXISTS `entry` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `component_name` TEXT NOT NULL, `launch_count` INTEGER NOT NULL, `launch_count_day` INTEGER NOT NULL, `launch_ts` INTEGER NOT NULL, `user_type` INTEGER NOT NULL DEFAULT 0)"
        )
        // This unique index allows at most one row per (component_name, user_type) pair, so
        // inserting the same pair twice conflicts.
        CommonUtils.executeSql(
            connection,
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_entry_component_name_user_type` ON `entry` (`component_name`, `user_type`)"
        )
        CommonUtils.executeSql(connection,"CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id keeps room_master_table at one row, even if this runs
        // again.
        CommonUtils.executeSql(
            connection,
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '48081e154574d164589d992b6154419c')"
        )
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        // Only `entry` is dropped here, and room_master_table is left in place.
        CommonUtils.executeSql(connection, "DROP TABLE IF EXISTS `entry`")
    }

    override fun onCreate(connection: SQLiteConnection) {}

    override fun onOpen(connection: SQLiteConnection) {
        // The invalidation tracker is initialized on this connection at every open, not only at
        // creation.
        database.initInvalidationTracker(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {}

    override fun onPreMigrate(connection: SQLiteConnection) {
        androidx.room.util.dropFtsSyncTriggers(connection)
    }

    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsEntry: MutableMap<String, TableInfo.Column> = LinkedHashMap<String, TableInfo.Column>()
        // The Column arguments are name, type, notNull, primary-key position, default value and
        // created-from. Only id has a primary-key position, which is 1.
        _columnsEntry.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsEntry.put("component_name", TableInfo.Column("component_name", "TEXT", true, 0, null, 1))
        _columnsEntry.put("launch_count", TableInfo.Column("launch_count", "INTEGER", true, 0, null, 1))
        _columnsEntry.put("launch_count_day", TableInfo.Column("launch_count_day", "INTEGER", true, 0, null, 1))
        _columnsEntry.put("launch_ts", TableInfo.Column("launch_ts", "INTEGER", true, 0, null, 1))
        // The default "0" must match DEFAULT 0 in the CREATE statement, or validation fails on
        // databases this delegate created.
        _columnsEntry.put("user_type", TableInfo.Column("user_type", "INTEGER", true, 0, "0", 1))
        // The entry table has no foreign keys
        val _foreignKeysEntry = LinkedHashSet<TableInfo.ForeignKey>()
        val _indicesEntry: MutableSet<TableInfo.Index> = LinkedHashSet<TableInfo.Index>()
        // The expected index name, uniqueness, columns and orders must match the CREATE UNIQUE
        // INDEX statement exactly.
        _indicesEntry.add(
            TableInfo.Index(
                "index_entry_component_name_user_type", true, listOf<String>("component_name", "user_type"),
                listOf<String>("ASC", "ASC")
            )
        )
        val _infoEntry: TableInfo = TableInfo("entry", _columnsEntry, _foreignKeysEntry, _indicesEntry)
        val _existingEntry: TableInfo = TableInfo.read(connection, "entry")
        // TableInfo equality compares columns, foreign keys and indices. Any difference returns a
        // failed result that prints both the expected and the found table.
        if (!_infoEntry.equals(_existingEntry)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "entry(com.ralvolia.feature.mru.database.entity.MruEntry).\n"
                        + " Expected:\n" + _infoEntry + "\n"
                        + " Found:\n" + _existingEntry
            )
        }
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}
