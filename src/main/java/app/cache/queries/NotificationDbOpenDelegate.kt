/*
 * Room open delegate for a schema-version-2 database with one table, notification_records, keyed
 * by the text pageUrl and holding an integer shownAt. Room calls createAllTables on a fresh
 * database and dropAllTables on a destructive reset. It calls onOpen once the connection is ready,
 * and onPostMigrate after migrations run. onValidateSchema compares the table actually on disk
 * with the expected entity shape and reports any difference. The identity hash stored in
 * room_master_table is the same value passed as identityHash, which Room uses to detect schema
 * changes.
 */
package app.cache.queries

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.ralvolia.news.core.data.notification.NewsNotificationRecordDatabase_Impl

class NotificationDbOpenDelegate(
  val database: NewsNotificationRecordDatabase_Impl,
) : RoomOpenDelegate(
  version = 2,
  identityHash = "cf1ec7f1f461c0f6778c0f33fca264b5",
  legacyIdentityHash = "1e9a65859e46e173e05e951c304e283a",
) {
  public override fun createAllTables(connection: SQLiteConnection) {
    connection.execSQL("CREATE TABLE IF NOT EXISTS `notification_records` (`pageUrl` TEXT NOT NULL, `shownAt` INTEGER NOT NULL, PRIMARY KEY(`pageUrl`))")
    connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
    // Row id 42 carries the identity hash; if it stops matching identityHash, Room treats the
    // schema as changed.
    connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cf1ec7f1f461c0f6778c0f33fca264b5')")
  }

  public override fun dropAllTables(connection: SQLiteConnection) {
    // Only the entity table is dropped; room_master_table stays and is rewritten by
    // createAllTables.
    connection.execSQL("DROP TABLE IF EXISTS `notification_records`")
  }

  public override fun onCreate(connection: SQLiteConnection) {
  }

  public override fun onOpen(connection: SQLiteConnection) {
    // Starts invalidation tracking on this connection so observers learn about table changes.
    database.initInvalidationTracker(connection)
  }

  public override fun onPreMigrate(connection: SQLiteConnection) {
  }

  public override fun onPostMigrate(connection: SQLiteConnection) {
    // Runs after every migration step.
    dropFtsSyncTriggers(connection)
  }

  public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
    // Both columns are NOT NULL; pageUrl has primary-key position 1 and shownAt has 0, meaning it
    // is not part of the key.
    val expectedColumns = mapOf<String, androidx.room.util.TableInfo.Column>("pageUrl" to androidx.room.util.TableInfo.Column("pageUrl", "TEXT", true, 1, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY), "shownAt" to androidx.room.util.TableInfo.Column("shownAt", "INTEGER", true, 0, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
    val expectedForeignKeys = mutableSetOf<androidx.room.util.TableInfo.ForeignKey>()
    val expectedIndices = mutableSetOf<androidx.room.util.TableInfo.Index>()
    val expectedTable = androidx.room.util.TableInfo("notification_records", expectedColumns, expectedForeignKeys, expectedIndices)
    val existingTable = TableInfo.read(connection, "notification_records")
    // TableInfo equality covers columns, foreign keys and indices, so any mismatch fails
    // validation with the expected and found shapes in the message.
    return if (expectedTable != existingTable) {
      RoomOpenDelegate.ValidationResult(false, "notification_records(com.ralvolia.news.core.data.notification.NewsNotificationRecord).\n Expected:\n" + expectedTable + "\n Found:\n" + existingTable)
    } else {
      RoomOpenDelegate.ValidationResult(true, null)
    }
  }
}
