/*
 * Fetches current weather for one location in a background WorkManager job and turns it into a
 * work result. doWork asks the subclass for a location, reads the user's units from settings and
 * the device language, calls the current-conditions API, and passes the parsed conditions to the
 * subclass's buildResult. Thrown errors end the work as failure, while a missing location or an
 * empty response schedules a retry.
 */
package com.ralvolia.feature.weather.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import settings.rudderClient
import timber.log.Timber
import app.weather2.WeatherService
import app.weather2.RetrofitWeatherApiProvider
import java.util.Locale
import java.util.concurrent.CancellationException

abstract class CurrentConditionsWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams), KoinComponent {
    protected val weatherService: WeatherService by inject()

    override suspend fun doWork(): ListenableWorker.Result {
        // Every call that can throw runs inside this try, so an error, including a failed cast of
        // weatherService below, becomes a failure result instead of escaping doWork.
        val currentConditions = try {
            Timber.d("doWork: ")
            // The run block only logs and yields null, leaving the null check below to choose the
            // retry path.
            val locationInfo = getLocationInfo() ?: run {
                Timber.e("doWork: no location available")
                null
            }
            if (locationInfo != null) {
                val units = applicationContext.rudderClient.getUserUnits()
                val language = Locale.getDefault().language
                val apiResponse = (weatherService as RetrofitWeatherApiProvider).weatherApis
                    .getCurrent(locationInfo.lat, locationInfo.lon, units, language)
                // Retrofit's body() is null for non-success HTTP responses, so a server error
                // leads to retry rather than failure.
                apiResponse.body()?.let {
                    CurrentConditions(locationInfo, it, units)
                }
            } else {
                null
            }
        } catch (e: Throwable) {
            Timber.e(e, "doWork: error, ${e.message}")
            // Cancellation is rethrown so that coroutine cancellation, which uses this exception
            // type, stops the worker instead of being reported as a failed result.
            if (e is CancellationException) {
                throw e
            }
            return ListenableWorker.Result.failure()
        }

        // Missing location or empty response body: try again later
        if (currentConditions == null) {
            Timber.d("doWork: no data available, will retry")
            return ListenableWorker.Result.retry()
        }
        Timber.d("doWork: currentConditions=$currentConditions")

        return buildResult(currentConditions)
    }

    /**
     * Called first in doWork; returning null makes the whole run retry later.
     */
    abstract suspend fun getLocationInfo(): LocationInfo?

    abstract fun buildResult(currentConditions: CurrentConditions): Result
}
