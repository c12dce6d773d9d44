/*
 * Creates, drops, opens and checks the SQLite schema of one `notification` table for a Room
 * database. On a fresh database, Room calls createAllTables, which builds the table and records
 * the identity hash in room_master_table. onOpen then passes each opened connection to the
 * database's invalidation tracker. Before migrations, FTS sync triggers are dropped.
 * onValidateSchema compares the live table with a column map that has to mirror the CREATE
 * statement.
 */
package notification.db

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import app.util3.CommonUtils
import com.ralvolia.core.notifications.data.NotificationRoomDatabase_Impl

/**
 * Schema version 1 and the identity hash are handed to Room; the same hash string is written into
 * room_master_table by createAllTables, so the two must stay equal.
 */
class NotificationDatabaseCallback(
  val database: NotificationRoomDatabase_Impl
) : RoomOpenDelegate(1, "b67845e1e7b53e9ffdbe45ded90f35a9", "1d62627287ba8f46b8aea37b0342b044"){
  override fun createAllTables(connection: SQLiteConnection) {
  // Column names, types and NOT NULL flags here have to match the map built in onValidateSchema,
  // or validating a freshly created table fails.
  CommonUtils.executeSql(connection, "CREATE TABLE IF NOT EXISTS `notification` (`id` INTEGER NOT NULL, `small_icon` INTEGER NOT NULL, `large_icon` TEXT, `big_picture` TEXT, `auto_cancel` INTEGER NOT NULL, `ongoing` INTEGER NOT NULL, `show_when` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `content_title` TEXT, `content_text` TEXT, `content_intent` TEXT, `delete_intent` TEXT, `channel_id` TEXT NOT NULL, `channel_name` TEXT NOT NULL, `channel_description` TEXT, `channel_importance` INTEGER NOT NULL, `action1_icon` INTEGER, `action1_label` TEXT, `action1_intent` TEXT, `action2_icon` INTEGER, `action2_label` TEXT, `action2_intent` TEXT, `action3_icon` INTEGER, `action3_label` TEXT, `action3_intent` TEXT, PRIMARY KEY(`id`))")
  CommonUtils.executeSql(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
  // INSERT OR REPLACE on the fixed key 42 overwrites that one row instead of adding another when
  // the table already exists.
  CommonUtils.executeSql(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b67845e1e7b53e9ffdbe45ded90f35a9')")
    return
  }

  override fun dropAllTables(connection: SQLiteConnection) {
    // Only the notification table is dropped; room_master_table is left in place.
    CommonUtils.executeSql(connection, "DROP TABLE IF EXISTS `notification`")
  }

  override fun onCreate(connection: SQLiteConnection) {
    return
  }

  override fun onOpen(connection: SQLiteConnection) {
    // Runs on every open, after creation or migration, so the tracker always gets the current
    // connection.
    database.initInvalidationTracker(connection)
  }

  override fun onPostMigrate(connection: SQLiteConnection) {
    return
  }

  override fun onPreMigrate(connection: SQLiteConnection) {
    // Runs before any migration step, clearing FTS sync triggers first.
    androidx.room.util.dropFtsSyncTriggers(connection)
  }
  
  // Compares the expected `notification` table schema with the one found in the database.
  override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
  val columns = LinkedHashMap<String, TableInfo.Column>()
  // Arguments are name, type, not-null flag, primary-key position, default value and origin; `id`
  // is the only key column, at position 1, and every other column uses 0.
  columns["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
  columns["small_icon"] = TableInfo.Column("small_icon", "INTEGER", true, 0, null, 1)
  columns["large_icon"] = TableInfo.Column("large_icon", "TEXT", false, 0, null, 1)
  columns["big_picture"] = TableInfo.Column("big_picture", "TEXT", false, 0, null, 1)
  columns["auto_cancel"] = TableInfo.Column("auto_cancel", "INTEGER", true, 0, null, 1)
  columns["ongoing"] = TableInfo.Column("ongoing", "INTEGER", true, 0, null, 1)
  columns["show_when"] = TableInfo.Column("show_when", "INTEGER", true, 0, null, 1)
  columns["priority"] = TableInfo.Column("priority", "INTEGER", true, 0, null, 1)
  columns["content_title"] = TableInfo.Column("content_title", "TEXT", false, 0, null, 1)
  columns["content_text"] = TableInfo.Column("content_text", "TEXT", false, 0, null, 1)
  columns["content_intent"] = TableInfo.Column("content_intent", "TEXT", false, 0, null, 1)
  columns["delete_intent"] = TableInfo.Column("delete_intent", "TEXT", false, 0, null, 1)
  columns["channel_id"] = TableInfo.Column("channel_id", "TEXT", true, 0, null, 1)
  columns["channel_name"] = TableInfo.Column("channel_name", "TEXT", true, 0, null, 1)
  columns["channel_description"] = TableInfo.Column("channel_description", "TEXT", false, 0, null, 1)
  columns["channel_importance"] = TableInfo.Column("channel_importance", "INTEGER", true, 0, null, 1)
  columns["action1_icon"] = TableInfo.Column("action1_icon", "INTEGER", false, 0, null, 1)
  columns["action1_label"] = TableInfo.Column("action1_label", "TEXT", false, 0, null, 1)
  columns["action1_intent"] = TableInfo.Column("action1_intent", "TEXT", false, 0, null, 1)
  columns["action2_icon"] = TableInfo.Column("action2_icon", "INTEGER", false, 0, null, 1)
  columns["action2_label"] = TableInfo.Column("action2_label", "TEXT", false, 0, null, 1)
  columns["action2_intent"] = TableInfo.Column("action2_intent", "TEXT", false, 0, null, 1)
  columns["action3_icon"] = TableInfo.Column("action3_icon", "INTEGER", false, 0, null, 1)
  columns["action3_label"] = TableInfo.Column("action3_label", "TEXT", false, 0, null, 1)
  columns["action3_intent"] = TableInfo.Column("action3_intent", "TEXT", false, 0, null, 1)
  // Both the foreign-key set and the index set are empty, so a foreign key or index on the live
  // table can make the comparison fail.
  val expected = TableInfo("notification", columns, LinkedHashSet(), LinkedHashSet())
  val found = TableInfo.read(connection, "notification")
  // Any difference fails, for example a live table missing `action3_intent` or with a nullable
  // `channel_id`, and the message prints both table descriptions.
  if (expected != found) {
    return RoomOpenDelegate.ValidationResult(false, "notification(com.ralvolia.core.notifications.data.model.Notification).\n Expected:\n" + expected + "\n Found:\n" + found)
  }
  // A successful result carries a null message.
  return RoomOpenDelegate.ValidationResult(true, null)
  }}
