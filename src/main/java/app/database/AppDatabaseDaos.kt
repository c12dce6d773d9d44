/*
 * Holds the Room database and the two adapters that NotificationWriteAction reaches through its
 * owner.
 */
package app.database

import androidx.room.RoomDatabase

class AppDatabaseDaos(
    database: RoomDatabase
) {
    val database: RoomDatabase = database

    val notificationInsertAdapter = MultiEntityInsertAdapter(this, 0)
    val entityWriteAdapter = EntityWriteAdapter(0)
}
