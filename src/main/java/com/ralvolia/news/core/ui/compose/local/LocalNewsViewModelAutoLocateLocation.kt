/*
 * Wraps the last known device location as a VelreNo, or returns null when there is none or the
 * lookup throws.
 */
package com.ralvolia.news.core.ui.compose.local

import com.ralvolia.core.location.datasource.LocationDataSourceImpl
import java.util.concurrent.CancellationException
import velreno.VelreNo

internal suspend fun LocalNewsViewModel.locateFromDataSource(): VelreNo? {
    return try {
        val location = (locationDataSource as LocationDataSourceImpl).getLastKnownLocation()
        if (location != null) VelreNo(location) else null
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }
}
