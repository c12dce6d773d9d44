/*
 * Runs one of several fixed schema changes, chosen by migrationType, for a Room step from
 * startVersion to endVersion. Types 1, 3, 4 and 5 run through the SQLiteConnection overload, and
 * types 0 and 2 run through the SupportSQLiteDatabase overload. Any type an overload does not
 * handle goes to the base class implementation of that same overload.
 */
package app.config

import androidx.sqlite.SQLiteConnection
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.execSQL

class MultiVersionMigration(
    startVersion: Int,
    endVersion: Int,
    @JvmField val migrationType: Int
) : Migration(startVersion, endVersion) {
    override fun migrate(connection: SQLiteConnection) {
        // Each added column is either nullable or NOT NULL with a default, so existing rows stay
        // valid after every ALTER TABLE.
        when (migrationType) {
            1 -> {
                connection.execSQL("ALTER TABLE `notes` ADD COLUMN `pinned` INTEGER NOT NULL DEFAULT 0"
                )
            }
            3 -> {
                connection.execSQL("ALTER TABLE `weather_current` ADD COLUMN `tempLow` REAL DEFAULT NULL"
                )
                connection.execSQL("ALTER TABLE `weather_current` ADD COLUMN `tempHigh` REAL DEFAULT NULL"
                )
            }
            // Type 4 runs no SQL, so this step moves the version without changing the schema.
            4 -> {
            }
            5 -> {
                connection.execSQL("ALTER TABLE `weather_location` ADD COLUMN `source` TEXT NOT NULL DEFAULT 'USER_SAVED'"
                )
                connection.execSQL("ALTER TABLE `weather_location` ADD COLUMN `is_active` INTEGER NOT NULL DEFAULT 0"
                )
                connection.execSQL("ALTER TABLE `weather_location` ADD COLUMN `sort_order` INTEGER NOT NULL DEFAULT 0"
                )
            }
            else -> super.migrate(connection)
        }
    }

    override fun migrate(db: SupportSQLiteDatabase) {
        when (migrationType) {
            0 -> {
                db.execSQL(
                    "ALTER TABLE entry ADD COLUMN user_type INTEGER NOT NULL DEFAULT 0"
                )
                // The old index is dropped first. Every existing row gets user_type 0, so the new
                // unique index over both columns builds only if component_name values are already
                // unique.
                db.execSQL("DROP INDEX IF EXISTS index_entry_component_name")
                db.execSQL(
                    "CREATE UNIQUE INDEX index_entry_component_name_user_type ON entry (component_name, user_type)"
                )
            }
            2 -> {
                // Without IF EXISTS this statement fails when the table is absent; stored alerts
                // are lost because the table is recreated empty.
                db.execSQL("DROP TABLE `weather_alerts`")
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `weather_alerts` (`id` TEXT NOT NULL DEFAULT '', `locationId` TEXT NOT NULL, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, `event` TEXT NOT NULL DEFAULT '', `sender` TEXT NOT NULL DEFAULT '', `senderName` TEXT NOT NULL DEFAULT '', `headline` TEXT NOT NULL DEFAULT '', `description` TEXT NOT NULL DEFAULT '', `instruction` TEXT NOT NULL DEFAULT '', `severity` TEXT NOT NULL DEFAULT '', `urgency` TEXT NOT NULL DEFAULT '', `tags` TEXT NOT NULL, `seen` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`id`, `locationId`))"
                )
            }
            else -> super.migrate(db)
        }
    }
}
