/*
 * Background work that fetches trending searches for the device's country and stores their titles
 * through TrendingSearchStore. The fetch and save run inside runCatching, so any exception,
 * including both empty-response checks, is logged and reported as Result.failure; otherwise the
 * work reports Result.success.
 */
package com.ralvolia.core.google.work

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.ralvolia.core.google.data.TrendingSearchStore
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import search.remote.SearchService
import search.remote.SponsoredSearchRepository
import timber.log.Timber
import java.util.Locale

@HiltWorker
class TrendingSearchesWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val searchService: SearchService
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result = runCatching {
        val country = Locale.getDefault().country

        // The injected service is cast to SponsoredSearchRepository; any other implementation
        // makes the cast throw, and the work fails.
        val searches = (searchService as SponsoredSearchRepository).searchTrendsApi.trends(country)
            .execute()
            .body()?.channel ?: throw IllegalStateException("empty response")

        // getOrThrow rethrows a failed save, so it reaches the failure branch instead of being
        // reported as success.
        TrendingSearchStore.saveSearches(
            applicationContext,
            searches.items?.map { it.title } ?: throw IllegalStateException("empty response")
        ).getOrThrow()

        Timber.d("doWork: items saved")

        Result.success()

    }.getOrElse {

        Timber.e("doWork: ${it.message}")

        Result.failure()
    }
}
