/*
 * Exposes the news_locations table through the DAO's database: a query flow for reading, and two
 * suspending writes that each wrap a DaoWriteAction.
 */
package velreno

import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import app.di.JsonAndModuleBlocks
import kotlinx.coroutines.flow.Flow
import velreno.api.LocationRepository as LocationRepositoryContract

class LocationRepository(val newsLocationsDao: NewsLocationsDao) : LocationRepositoryContract {
    override fun observeLocations(): Flow<List<VelreNo>> {
        // The flow re-runs its query whenever the news_locations table is invalidated.
        // JsonAndModuleBlocks kind 22 reads every row, ordered by locality.
        @Suppress("UNCHECKED_CAST")
        return createFlow(newsLocationsDao.__db, false, arrayOf("news_locations"), JsonAndModuleBlocks(22)) as Flow<List<VelreNo>>
    }

    override suspend fun insertLocation(location: VelreNo) {
        val dao = newsLocationsDao
        // In Room's performSuspending, the flags request a writable connection (not read-only)
        // inside a transaction. Action id 0 selects the insert.
        performSuspending(dao.__db, false, true, DaoWriteAction(dao, location, 0))
    }

    override suspend fun deleteLocation(location: VelreNo) {
        val dao = newsLocationsDao
        // Action id 1 selects the delete, under the same writable, transactional call as
        // insertLocation.
        performSuspending(dao.__db, false, true, DaoWriteAction(dao, location, 1))
    }
}
