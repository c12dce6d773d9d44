/*
 * Supplies the device location to the shared current-conditions worker and stores the rounded
 * current temperature for that location in settings. getLocationInfo labels the place by locality
 * plus a state abbreviation when one is found. buildResult saves name, icon, temperature and
 * units, and reports success only when a temperature is present.
 */
package com.ralvolia.feature.weather.work

import android.content.Context
import androidx.work.WorkerParameters
import com.ralvolia.core.location.datasource.LocationDataSource
import com.ralvolia.core.location.datasource.LocationDataSourceImpl
import com.ralvolia.core.location.util.LocationUtils
import com.ralvolia.feature.weather.WeatherSettings
import org.koin.core.component.inject
import settings.rudderClient
import timber.log.Timber
import kotlin.math.roundToInt

class CurrentTempWorker(appContext: Context, workerParams: WorkerParameters) :
    CurrentConditionsWorker(appContext, workerParams) {
    private val locationSource: LocationDataSource by inject()

    override suspend fun getLocationInfo(): LocationInfo? {
        return (locationSource as LocationDataSourceImpl).getLocation()?.let { locationData ->
            val lat = locationData.lat
            val lon = locationData.lon
            // The label is the locality, with ", " and the abbreviation appended only when
            // getStateAbbr returns non-null; otherwise it is the locality alone.
            val name = StringBuilder(locationData.locality).apply {
                LocationUtils.getStateAbbr(locationData.adminArea)?.also { append(", $it") }
            }.toString()
            LocationInfo(lat, lon, name)
        }

    }

    override fun buildResult(currentConditions: CurrentConditions): Result {
        Timber.d("onWorkResult: $currentConditions")
        // Only the first weather entry's icon is kept; an empty list gives a null icon, which is
        // still saved.
        val icon = currentConditions.current.weather.firstOrNull()?.icon
        currentConditions.current.main?.temp?.let { temp ->
            val roundTemp = temp.roundToInt()
            applicationContext.rudderClient.saveCurrentLocationConditions(
                WeatherSettings.CurrentLocationConditions(
                    currentConditions.location.name,
                    icon,
                    roundTemp,
                    currentConditions.units
                )
            )
            return Result.success()
        }
        // A response without a temperature ends the work as failure, not retry, and nothing is
        // saved.
        return Result.failure()
    }

}
