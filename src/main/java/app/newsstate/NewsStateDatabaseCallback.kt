/*
 * Room open delegate for a version 2 database with the tables article_state and source_preference.
 * Room calls these hooks while opening a connection: createAllTables builds both tables and
 * records the identity hash in room_master_table, dropAllTables removes them, and onValidateSchema
 * compares each live table with the expected columns. onOpen hands the connection to db's
 * invalidation tracker, which lets observers of these tables learn of writes. The table SQL and
 * the column lists in onValidateSchema describe the same schema, so a change to either needs the
 * other.
 */
package app.newsstate

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import app.util3.CommonUtils
import com.ralvolia.news.launcher.data.local.NewsStateDatabase_Impl

/**
 * The identityHash given here is the same string createAllTables writes into room_master_table, so
 * the two must change together.
 */
class NewsStateDatabaseCallback(

    val db: NewsStateDatabase_Impl

) : RoomOpenDelegate(

    version = 2,

    identityHash = "f55d454d4c7a7c055a0b4a8000371ec3",

    legacyIdentityHash = "a4bb3197975cbf58be4cc7190b3e3ca0",

) {

    override fun createAllTables(connection: SQLiteConnection) {

        // Column names, types and NOT NULL flags must match onValidateSchema exactly. Booleans
        // are stored as INTEGER.
        CommonUtils.executeSql(connection, "CREATE TABLE IF NOT EXISTS `article_state` (`article_url` TEXT NOT NULL, `is_read` INTEGER NOT NULL, `is_seen` INTEGER NOT NULL, `is_bookmarked` INTEGER NOT NULL, `title` TEXT, `image_url` TEXT, `date_published` INTEGER NOT NULL, `source_name` TEXT, `source_icon_url` TEXT, PRIMARY KEY(`article_url`))")

        // Mirrors SourcePreferenceEntity: source_name is NOT NULL, while icon_url alone may hold
        // null.
        CommonUtils.executeSql(connection, "CREATE TABLE IF NOT EXISTS `source_preference` (`source_id` TEXT NOT NULL, `source_name` TEXT NOT NULL, `icon_url` TEXT, `is_followed` INTEGER NOT NULL, `is_blocked` INTEGER NOT NULL, `click_count` INTEGER NOT NULL, PRIMARY KEY(`source_id`))")

        // Row id 42 holds the identity hash; INSERT OR REPLACE keeps that one row and overwrites
        // any earlier hash.
        CommonUtils.executeSql(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")

        CommonUtils.executeSql(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f55d454d4c7a7c055a0b4a8000371ec3')")

    }

    /**
     * Only the two entity tables are dropped; room_master_table stays and is rewritten by the next
     * createAllTables.
     */
    override fun dropAllTables(connection: SQLiteConnection) {

        CommonUtils.executeSql(connection, "DROP TABLE IF EXISTS `article_state`")

        CommonUtils.executeSql(connection, "DROP TABLE IF EXISTS `source_preference`")

    }

    override fun onCreate(connection: SQLiteConnection) {

    }

    override fun onOpen(connection: SQLiteConnection) {

        // Runs on every open, so writes to these tables reach their observers, such as
        // getBookmarkedArticles.
        db.initInvalidationTracker(connection)

    }

    override fun onPostMigrate(connection: SQLiteConnection) {

    }

    override fun onPreMigrate(connection: SQLiteConnection) {

        // Runs before any migration step; neither table here is an FTS table.
        dropFtsSyncTriggers(connection)

    }

    /**
     * Builds the expected TableInfo for each table in turn and compares it with TableInfo.read of
     * the live table; the first mismatch returns failure with both descriptions, so
     * source_preference is checked only after article_state passes.
     */
    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {

        val _columnsArticleState: MutableMap<String, TableInfo.Column> = LinkedHashMap()

        // Arguments are name, type, NOT NULL flag, primary key position and default; position 1
        // makes article_url the sole key column, and 0 marks every other column as outside the
        // key.
        _columnsArticleState.put("article_url", TableInfo.Column("article_url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))

        _columnsArticleState.put("is_read", TableInfo.Column("is_read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))

        _columnsArticleState.put("is_seen", TableInfo.Column("is_seen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))

        _columnsArticleState.put("is_bookmarked", TableInfo.Column("is_bookmarked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))

        _columnsArticleState.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))

        _columnsArticleState.put("image_url", TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))

        // NOT NULL here even though the entity field defaults to 0L; a nullable column in the live
        // table would fail the check.
        _columnsArticleState.put("date_published", TableInfo.Column("date_published", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))

        _columnsArticleState.put("source_name", TableInfo.Column("source_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))

        _columnsArticleState.put("source_icon_url", TableInfo.Column("source_icon_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))

        // Empty sets: the table declares no foreign keys or indices, so any found on the live
        // table make it unequal.
        val _foreignKeysArticleState: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()

        val _indicesArticleState: MutableSet<TableInfo.Index> = LinkedHashSet()

        val _infoArticleState: TableInfo = TableInfo("article_state", _columnsArticleState, _foreignKeysArticleState, _indicesArticleState)

        val _existingArticleState: TableInfo = TableInfo.read(connection, "article_state")

        // For example, if the live table lacked is_seen, the result is false and the message lists
        // the expected columns followed by those found.
        if (!_infoArticleState.equals(_existingArticleState)) {

            return RoomOpenDelegate.ValidationResult(false, "article_state(com.ralvolia.news.launcher.data.local.ArticleStateEntity).\n" + " Expected:\n" + _infoArticleState + "\n" + " Found:\n" + _existingArticleState)

        }

        // Same check for source_preference, reached only when article_state matched.
        val _columnsSourcePreference: MutableMap<String, TableInfo.Column> = LinkedHashMap()

        _columnsSourcePreference.put("source_id", TableInfo.Column("source_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))

        _columnsSourcePreference.put("source_name", TableInfo.Column("source_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))

        _columnsSourcePreference.put("icon_url", TableInfo.Column("icon_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))

        _columnsSourcePreference.put("is_followed", TableInfo.Column("is_followed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))

        _columnsSourcePreference.put("is_blocked", TableInfo.Column("is_blocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))

        // click_count is NOT NULL, matching the entity's Int default of 0.
        _columnsSourcePreference.put("click_count", TableInfo.Column("click_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))

        val _foreignKeysSourcePreference: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()

        val _indicesSourcePreference: MutableSet<TableInfo.Index> = LinkedHashSet()

        val _infoSourcePreference: TableInfo = TableInfo("source_preference", _columnsSourcePreference, _foreignKeysSourcePreference, _indicesSourcePreference)

        val _existingSourcePreference: TableInfo = TableInfo.read(connection, "source_preference")

        if (!_infoSourcePreference.equals(_existingSourcePreference)) {

            return RoomOpenDelegate.ValidationResult(false, "source_preference(com.ralvolia.news.launcher.data.local.SourcePreferenceEntity).\n" + " Expected:\n" + _infoSourcePreference + "\n" + " Found:\n" + _existingSourcePreference)

        }

        // Both tables matched, so validation succeeds with no message.
        return RoomOpenDelegate.ValidationResult(true, null)

    }

}
