package com.ralvolia.feature.mru.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.ralvolia.feature.mru.database.dao.MruDao

/**
 * Removes the MRU entries of the packages named in the "packages" input (comma separated); the
 * work itself is [RemovedPackagesCleanup].
 */
class MruDatabaseWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    val dao: MruDao
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result = RemovedPackagesCleanup(this).run()
}
