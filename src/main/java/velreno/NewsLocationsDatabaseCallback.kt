/*
 * Defines schema version 1 for the locations database. It creates or drops the news_locations
 * table, writes Room's identity hash, and turns on invalidation tracking when the database opens.
 * It also validates that the table found on disk matches the expected columns exactly. The
 * identity hash written in createAllTables equals the first hash given to the constructor, which
 * Room compares against the stored one.
 */
package velreno

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.ForeignKey
import androidx.room.util.TableInfo.Index
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import app.util3.CommonUtils
import com.ralvolia.news.core.data.location.NewsLocationsDatabase_Impl
import java.util.LinkedHashMap
import java.util.LinkedHashSet

/**
 * The arguments are the schema version followed by two hashes; the first of these is the one
 * stored in room_master_table.
 */
class NewsLocationsDatabaseCallback(val database: NewsLocationsDatabase_Impl) : RoomOpenDelegate(
    1,
    "fcb648fa478b59c0940e544bdbef690c",
    "72132a5ab1dec7d78688fdf693e8597b"
) {
    public override fun createAllTables(connection: SQLiteConnection) {
        // The composite primary key on latitude and longitude means two places at the same
        // coordinates occupy one row. locality is the only text column that cannot be null.
        CommonUtils.executeSql(connection,
            "CREATE TABLE IF NOT EXISTS `news_locations` (`locality` TEXT NOT NULL, `adminArea` TEXT, `country` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, PRIMARY KEY(`latitude`, `longitude`))")
        CommonUtils.executeSql(connection,
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single master row at id 42, so running this again overwrites
        // the hash rather than adding a row.
        CommonUtils.executeSql(connection,
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fcb648fa478b59c0940e544bdbef690c')")
    }

    public override fun dropAllTables(connection: SQLiteConnection) {
        // Only news_locations is dropped; room_master_table is left in place.
        CommonUtils.executeSql(connection, "DROP TABLE IF EXISTS `news_locations`")
    }

    public override fun onCreate(connection: SQLiteConnection) {
    }

    public override fun onOpen(connection: SQLiteConnection) {
        // Without this tracker, the flows from createFlow would never learn of table changes and
        // would not re-run their queries.
        database.initInvalidationTracker(connection)
    }

    public override fun onPostMigrate(connection: SQLiteConnection) {
    }

    public override fun onPreMigrate(connection: SQLiteConnection) {
        // FTS sync triggers are removed before any migration runs.
        dropFtsSyncTriggers(connection)
    }

    public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsNewsLocations: MutableMap<String, Column> = LinkedHashMap<String, Column>()
        // The Column arguments are name, type, not-null, primary-key position, default and origin.
        // Position 0 means the column is outside the key.
        _columnsNewsLocations.put("locality", Column("locality", "TEXT", true, 0, null, 1))
        _columnsNewsLocations.put("adminArea", Column("adminArea", "TEXT", false, 0, null, 1))
        _columnsNewsLocations.put("country", Column("country", "TEXT", false, 0, null, 1))
        // Positions 1 and 2 must follow the PRIMARY KEY(latitude, longitude) order used in
        // createAllTables; otherwise validation fails.
        _columnsNewsLocations.put("latitude", Column("latitude", "REAL", true, 1, null, 1))
        _columnsNewsLocations.put("longitude", Column("longitude", "REAL", true, 2, null, 1))
        val _foreignKeysNewsLocations: MutableSet<ForeignKey> = LinkedHashSet<ForeignKey>()
        val _indicesNewsLocations: MutableSet<Index> = LinkedHashSet<Index>()
        val _infoNewsLocations: TableInfo =
            TableInfo("news_locations", _columnsNewsLocations, _foreignKeysNewsLocations,
                _indicesNewsLocations)
        val _existingNewsLocations: TableInfo =
            TableInfo.read(connection, "news_locations")
        // The expected info is compared with what is read from the live table. Any difference in
        // columns, keys or indices fails the check.
        if (!_infoNewsLocations.equals(_existingNewsLocations)) {
            // The failure message prints both the expected and the found layouts, so a mismatch
            // can be diagnosed from the message text.
            return RoomOpenDelegate.ValidationResult(false,
                ("news_locations(com.ralvolia.news.core.data.location.VelreNo).\n"
                        + " Expected:\n" + _infoNewsLocations + "\n"
                        + " Found:\n" + _existingNewsLocations))
        }
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}
