package app.cache.queries

import androidx.room.O_2
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import app.database2.DbConnection
import app.db.DatabaseDelegate
import app.sqlite.SqlUtils
import com.ralvolia.news.core.data.notification.NewsNotificationRecordDatabase_Impl

/**
 * The identityHash here and the one inserted into room_master_table are the same literal and must
 * stay in step with each other.
 */
class NotificationDbOpenDelegate(
  val database: NewsNotificationRecordDatabase_Impl,
) : DatabaseDelegate(
  version = 2,
  identityHash = "cf1ec7f1f461c0f6778c0f33fca264b5",
  legacyHash = "1e9a65859e46e173e05e951c304e283a",
) {
  public override fun createAllTables(connection: DbConnection) {
    // pageUrl is the primary key, so there is at most one record per page URL.
    SqlUtils.execSQL(connection, "CREATE TABLE IF NOT EXISTS `notification_records` (`pageUrl` TEXT NOT NULL, `shownAt` INTEGER NOT NULL, PRIMARY KEY(`pageUrl`))")
    SqlUtils.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
    // Fixed id 42 with OR REPLACE keeps exactly one identity row, overwritten on each create.
    SqlUtils.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cf1ec7f1f461c0f6778c0f33fca264b5')")
  }

  public override fun dropAllTables(connection: DbConnection) {
    SqlUtils.execSQL(connection, "DROP TABLE IF EXISTS `notification_records`")
  }

  public override fun onCreate(connection: DbConnection) {
  }

  public override fun onOpen(connection: DbConnection) {
    database.internalInitInvalidationTracker(connection)
  }

  public override fun onPreMigrate(connection: DbConnection) {
  }

  public override fun onPostMigrate(connection: DbConnection) {
    dropFtsSyncTriggers(connection)
  }

  public override fun onValidateSchema(connection: DbConnection): O_2 {
    // The primary-key positions, 1 for pageUrl and 0 for shownAt, match the PRIMARY KEY clause;
    // both columns are NOT NULL with no default.
    val expectedColumns = mapOf<String, androidx.room.util.TableInfo.Column>("pageUrl" to androidx.room.util.TableInfo.Column("pageUrl", "TEXT", true, 1, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY), "shownAt" to androidx.room.util.TableInfo.Column("shownAt", "INTEGER", true, 0, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
    val expectedForeignKeys = mutableSetOf<androidx.room.util.TableInfo.ForeignKey>()
    val expectedIndices = mutableSetOf<androidx.room.util.TableInfo.Index>()
    val expectedTable = androidx.room.util.TableInfo("notification_records", expectedColumns, expectedForeignKeys, expectedIndices)
    val existingTable = TableInfo.read(connection, "notification_records")
    // Any difference in columns, foreign keys or indices fails validation, and the message shows
    // both the expected and the found table.
    return if (expectedTable != existingTable) {
      O_2(false, "notification_records(com.ralvolia.news.core.data.notification.NewsNotificationRecord).\n Expected:\n" + expectedTable + "\n Found:\n" + existingTable)
    } else {
      O_2(true, null)
    }
  }
}
