/*
 * Gives Room the notes schema at version 3. It creates and drops the table, stores the identity
 * hash, starts invalidation tracking on each open, and at validation compares the live notes table
 * with the columns it expects. Schema changes must update createAllTables, onValidateSchema and
 * the hashes together.
 */
package notes.db

import androidx.room.RoomOpenDelegate
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import app.util3.CommonUtils
import com.ralvolia.feature.notes.db.NoteDatabase_Impl
import java.util.LinkedHashMap
import java.util.LinkedHashSet

/**
 * The first hash must equal the identity_hash that createAllTables writes into room_master_table.
 */
internal class NoteOpenDelegate(private val database: NoteDatabase_Impl) : RoomOpenDelegate(3, "af81deb64a3602e6ef0993a79d74c532", "2957c351452bde73b34f6dd917c8549b") {
    override fun createAllTables(db: SQLiteConnection) {
        // The column types, NOT NULL flags and pinned's DEFAULT 0 must match the expected
        // TableInfo in onValidateSchema, or validation fails.
        CommonUtils.executeSql(db, "CREATE TABLE IF NOT EXISTS `notes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `pinned` INTEGER NOT NULL DEFAULT 0, `createdAt` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL)")
        CommonUtils.executeSql(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one hash row and overwrites any
        // earlier value.
        CommonUtils.executeSql(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'af81deb64a3602e6ef0993a79d74c532')")
    }

    override fun dropAllTables(db: SQLiteConnection) {
        // Only notes is dropped, and room_master_table stays in place.
        CommonUtils.executeSql(db, "DROP TABLE IF EXISTS `notes`")
    }

    override fun onPostMigrate(db: SQLiteConnection) {
    }

    override fun onOpen(db: SQLiteConnection) {
        // Registers the invalidation tracker each time the database opens, so observers of the
        // notes table, such as the flow from getAllNotes, can learn about changes.
        database.initInvalidationTracker(db)
    }

    override fun onCreate(db: SQLiteConnection) {
    }

    override fun onPreMigrate(db: SQLiteConnection) {
        // Removes the FTS sync triggers before migrations change the tables.
        dropFtsSyncTriggers(db)
    }

    override fun onValidateSchema(db: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val columns = LinkedHashMap<String, TableInfo.Column>()
        // The arguments are name, type affinity, not-null, position in the primary key (1 only for
        // id, 0 for the rest) and default value. Only pinned has the default "0", to match its
        // DEFAULT 0.
        columns["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
        columns["title"] = TableInfo.Column("title", "TEXT", true, 0, null, 1)
        columns["content"] = TableInfo.Column("content", "TEXT", true, 0, null, 1)
        columns["pinned"] = TableInfo.Column("pinned", "INTEGER", true, 0, "0", 1)
        columns["createdAt"] = TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1)
        columns["lastModified"] = TableInfo.Column("lastModified", "INTEGER", true, 0, null, 1)
        val foreignKeys = LinkedHashSet<TableInfo.ForeignKey>()
        val indices = LinkedHashSet<TableInfo.Index>()
        val expected = TableInfo("notes", columns, foreignKeys, indices)
        // Reads the schema that the database actually holds for notes, so it can be compared with
        // the expected TableInfo.
        val found = TableInfo.read(db, "notes")
        // Uses TableInfo equality. On a mismatch it returns a failure holding both descriptions,
        // so the difference shows in the error.
        if (expected != found) {
            return RoomOpenDelegate.ValidationResult(false, "notes(com.ralvolia.feature.notes.db.Note).\n Expected:\n$expected\n Found:\n$found")
        }
        return RoomOpenDelegate.ValidationResult(true, null)
    }

}
