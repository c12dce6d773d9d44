/*
 * Declares a flow that watches the saved locations and suspend calls to add or remove one.
 */
package velreno.api

import kotlinx.coroutines.flow.Flow
import velreno.VelreNo

/** The user's saved news locations. */
interface LocationRepository {
    fun observeLocations(): Flow<List<VelreNo>>

    suspend fun insertLocation(location: VelreNo)

    suspend fun deleteLocation(location: VelreNo)
}
