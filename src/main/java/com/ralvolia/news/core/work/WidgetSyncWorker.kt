/*
 * A WorkManager coroutine job that redraws each placed instance of the search-info Glance widget
 * and then reports success. Its Koin lookups go through the container returned by
 * KoinContainer.getKoinApp rather than one built for each worker.
 */
package com.ralvolia.news.core.work

import android.content.Context
import androidx.glance.appwidget.updateAll
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.ralvolia.news.core.appwidget.searchinfo.SearchInfoAppWidget
import org.koin.core.Koin
import app.di3.KoinOwner
import app.input.KoinContainer
import timber.log.Timber

class WidgetSyncWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams), KoinOwner {
    override fun getKoin(): Koin = KoinContainer.getKoinApp()

    override suspend fun doWork(): Result {
        Timber.d("doWork: ")
        val appWidget = SearchInfoAppWidget()
        appWidget.updateAll(applicationContext)
        return Result.success()
    }
}
