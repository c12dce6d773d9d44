/*
 * Runs a single insert or delete of one location on a SQLite connection that the caller supplies.
 */
package velreno

import androidx.sqlite.SQLiteConnection

class DaoWriteAction(
    val daoHolder: NewsLocationsDao,
    val location: VelreNo,
    val actionId: Int,
) : (SQLiteConnection) -> Unit {

    /**
     * The caller owns the connection and any transaction around it.
     */
    override operator fun invoke(connection: SQLiteConnection) {
        when (actionId) {
            // 0 inserts the location, any other id deletes it
            0 -> daoHolder.insertLocation.insert(connection, location)
            else -> daoHolder.deleteLocation.handle(connection, location)
        }
    }
}
