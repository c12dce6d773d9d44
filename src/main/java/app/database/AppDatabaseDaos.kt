package app.database

import androidx.room.K_2

class AppDatabaseDaos(
    database: K_2
) {
    val database: K_2 = database

    /**
     * Built once per instance and shared by every action given this owner.
     */
    val notificationInsertAdapter = MultiEntityInsertAdapter(this, 0)
    val entityWriteAdapter = EntityWriteAdapter(0)
}
