package notification.db

import androidx.room.O_2
import androidx.room.util.TableInfo
import app.database2.DbConnection
import app.db.DatabaseDelegate
import app.util3.CommonUtils
import com.ralvolia.core.notifications.data.NotificationRoomDatabase_Impl

/**
 * Room-style open, create, migrate and validate hooks for schema version 1 of the `notification`
 * table.
 */
class NotificationDatabaseCallback(
  val database: NotificationRoomDatabase_Impl
) : DatabaseDelegate(1, "b67845e1e7b53e9ffdbe45ded90f35a9", "1dc42939e9622f22c802f09aff1d40bb"){
  override fun onCreate(connection: DbConnection) {
  // These columns must stay identical to the expected map in validateMigration, or validation
  // reports a mismatch.
  CommonUtils.executeSql(connection, "CREATE TABLE IF NOT EXISTS `notification` (`id` INTEGER NOT NULL, `small_icon` INTEGER NOT NULL, `large_icon` TEXT, `big_picture` TEXT, `auto_cancel` INTEGER NOT NULL, `ongoing` INTEGER NOT NULL, `show_when` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `content_title` TEXT, `content_text` TEXT, `content_intent` TEXT, `delete_intent` TEXT, `channel_id` TEXT NOT NULL, `channel_name` TEXT NOT NULL, `channel_description` TEXT, `channel_importance` INTEGER NOT NULL, `action1_icon` INTEGER, `action1_label` TEXT, `action1_intent` TEXT, `action2_icon` INTEGER, `action2_label` TEXT, `action2_intent` TEXT, `action3_icon` INTEGER, `action3_label` TEXT, `action3_intent` TEXT, PRIMARY KEY(`id`))")
  CommonUtils.executeSql(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
  // The stored hash must equal the first hash passed to the superclass. INSERT OR REPLACE keeps a
  // single row if creation runs again.
  CommonUtils.executeSql(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b67845e1e7b53e9ffdbe45ded90f35a9')")
    return
  }

  /**
   * Drops the table and all its rows before migrating, so existing notifications are not carried
   * over.
   */
  override fun onPreMigrate(connection: DbConnection) {
    CommonUtils.executeSql(connection, "DROP TABLE IF EXISTS `notification`")
  }

  override fun onPostMigrate(connection: DbConnection) {
    return
  }

  override fun onOpen(connection: DbConnection) {
    // Runs on every open so that changes to the table reach the invalidation tracker.
    database.initInvalidationTracker(connection)
  }

  override fun onDestroy(connection: DbConnection) {
    return
  }

  override fun onValidate(connection: DbConnection) {
    androidx.room.util.a_2.d(connection)
  }
  
  // Compares the expected `notification` table schema with the one found in the database.
  override fun validateMigration(connection: DbConnection): O_2 {
  val columns = LinkedHashMap<String, TableInfo.Column>()
  columns["id"] = TableInfo.Column("id", 1, 1, "INTEGER", true, null)
  columns["small_icon"] = TableInfo.Column("small_icon", 0, 1, "INTEGER", true, null)
  columns["large_icon"] = TableInfo.Column("large_icon", 0, 1, "TEXT", false, null)
  columns["big_picture"] = TableInfo.Column("big_picture", 0, 1, "TEXT", false, null)
  columns["auto_cancel"] = TableInfo.Column("auto_cancel", 0, 1, "INTEGER", true, null)
  columns["ongoing"] = TableInfo.Column("ongoing", 0, 1, "INTEGER", true, null)
  columns["show_when"] = TableInfo.Column("show_when", 0, 1, "INTEGER", true, null)
  columns["priority"] = TableInfo.Column("priority", 0, 1, "INTEGER", true, null)
  columns["content_title"] = TableInfo.Column("content_title", 0, 1, "TEXT", false, null)
  columns["content_text"] = TableInfo.Column("content_text", 0, 1, "TEXT", false, null)
  columns["content_intent"] = TableInfo.Column("content_intent", 0, 1, "TEXT", false, null)
  columns["delete_intent"] = TableInfo.Column("delete_intent", 0, 1, "TEXT", false, null)
  columns["channel_id"] = TableInfo.Column("channel_id", 0, 1, "TEXT", true, null)
  columns["channel_name"] = TableInfo.Column("channel_name", 0, 1, "TEXT", true, null)
  columns["channel_description"] = TableInfo.Column("channel_description", 0, 1, "TEXT", false, null)
  columns["channel_importance"] = TableInfo.Column("channel_importance", 0, 1, "INTEGER", true, null)
  columns["action1_icon"] = TableInfo.Column("action1_icon", 0, 1, "INTEGER", false, null)
  columns["action1_label"] = TableInfo.Column("action1_label", 0, 1, "TEXT", false, null)
  columns["action1_intent"] = TableInfo.Column("action1_intent", 0, 1, "TEXT", false, null)
  columns["action2_icon"] = TableInfo.Column("action2_icon", 0, 1, "INTEGER", false, null)
  columns["action2_label"] = TableInfo.Column("action2_label", 0, 1, "TEXT", false, null)
  columns["action2_intent"] = TableInfo.Column("action2_intent", 0, 1, "TEXT", false, null)
  columns["action3_icon"] = TableInfo.Column("action3_icon", 0, 1, "INTEGER", false, null)
  columns["action3_label"] = TableInfo.Column("action3_label", 0, 1, "TEXT", false, null)
  columns["action3_intent"] = TableInfo.Column("action3_intent", 0, 1, "TEXT", false, null)
  // Both sets are empty, so the table found in the database must also have none of them for
  // equality to hold.
  val expected = TableInfo("notification", columns, LinkedHashSet(), LinkedHashSet())
  val found = TableInfo.e.read(connection, "notification")
  if (expected != found) {
    // The message carries both schemas so that a mismatch can be diagnosed from the failure text
    // alone.
    return O_2(false, androidx.datastore.preferences.protobuf.a_2.p("notification(com.ralvolia.core.notifications.data.model.Notification).\n Expected:\n", expected, "\n Found:\n", found))
  }
  return O_2(true, null)
  }}
