/*
 * Tells Room how to create, drop, open and check schema version 1 of a database holding one
 * article_reactions table. createAllTables also creates room_master_table and writes into it the
 * identity hash, the same string passed twice to the constructor. onValidateSchema rebuilds the
 * expected table description and compares it with the one read from the connection.
 */
package com.ralvolia.feature.search2.database

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import app.util3.CommonUtils

/**
 * Schema version 1 of search_2.db: the article_reactions table of reactions.ArticleReaction. The
 * identity hash passed here is the one createAllTables writes into room_master_table.
 */
class Search2DatabaseOpenDelegate(
    val database: Search2Database_Impl
) : RoomOpenDelegate(1, "3552ff2edd548811393224a1fe738018", "3552ff2edd548811393224a1fe738018") {

    override fun createAllTables(connection: SQLiteConnection) {
        // uid is the primary key, so each uid holds at most one reaction row.
        CommonUtils.executeSql(
            connection,
            "CREATE TABLE IF NOT EXISTS `article_reactions` (`uid` TEXT NOT NULL, `reaction` TEXT NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`uid`))"
        )
        CommonUtils.executeSql(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE overwrites the row with that id, so running this again still leaves
        // one hash row.
        CommonUtils.executeSql(
            connection,
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3552ff2edd548811393224a1fe738018')"
        )
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        // Only article_reactions is dropped; room_master_table stays.
        CommonUtils.executeSql(connection, "DROP TABLE IF EXISTS `article_reactions`")
    }

    override fun onCreate(connection: SQLiteConnection) {}

    override fun onOpen(connection: SQLiteConnection) {
        database.initInvalidationTracker(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {}

    override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val columns = LinkedHashMap<String, TableInfo.Column>()
        // The fourth argument is the primary-key position: 1 for uid, 0 for the columns outside
        // the key.
        columns["uid"] = TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
        columns["reaction"] = TableInfo.Column("reaction", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        columns["date"] = TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        // The empty foreign-key and index sets mean the table must have neither to compare equal.
        val info = TableInfo("article_reactions", columns, LinkedHashSet<TableInfo.ForeignKey>(), LinkedHashSet<TableInfo.Index>())
        val existing = TableInfo.read(connection, "article_reactions")
        // On a mismatch the message names the table and prints the expected and found
        // descriptions.
        if (info != existing) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "article_reactions(reactions.ArticleReaction).\n Expected:\n$info\n Found:\n$existing"
            )
        }
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}
