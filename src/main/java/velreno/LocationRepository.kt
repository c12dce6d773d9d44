package velreno

import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import app.queries.QueryBlock
import kotlinx.coroutines.flow.Flow
import velreno.api.LocationRepository as LocationRepositoryContract

class LocationRepository(val newsLocationsDao: NewsLocationsDao) : LocationRepositoryContract {
    override fun observeLocations(): Flow<List<VelreNo>> {
        // The flow re-runs its query whenever the news_locations table is invalidated.
        return createFlow(newsLocationsDao.__db, false, arrayOf("news_locations"), QueryBlock(22))
    }

    override suspend fun insertLocation(location: VelreNo) {
        val dao = newsLocationsDao
        // Writes run in a transaction; action id 0 inserts and 1 deletes.
        performSuspending(dao.__db, false, true, DaoWriteAction(dao, location, 0))
    }

    override suspend fun deleteLocation(location: VelreNo) {
        val dao = newsLocationsDao
        performSuspending(dao.__db, false, true, DaoWriteAction(dao, location, 1))
    }
}
