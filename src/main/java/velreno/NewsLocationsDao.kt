/*
 * Holds the database, plus the insert and delete adapters that DaoWriteAction runs.
 */
package velreno

import androidx.room.RoomDatabase
import app.database.EntityWriteAdapter
import app.database.MultiEntityInsertAdapter

class NewsLocationsDao(val __db: RoomDatabase) {
    val insertLocation = MultiEntityInsertAdapter(1)

    val deleteLocation = EntityWriteAdapter(1)
}
