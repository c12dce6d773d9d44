/*
 * Deletes launch-history rows for uninstalled packages on behalf of a database worker. Package
 * names arrive comma-separated under the "packages" input key. Each name is deleted in its own
 * transaction, so a failure partway through keeps earlier deletions. Any exception is logged and
 * reported as Result.failure().
 */
package com.ralvolia.feature.mru.work

import androidx.room.util.performSuspending
import androidx.work.ListenableWorker.Result
import com.ralvolia.feature.mru.database.dao.MruDaoImpl
import timber.log.Timber

internal class RemovedPackagesCleanup(
    private val worker: MruDatabaseWorker
) {

    suspend fun run(): Result {
        return runCatching {
            // A missing key yields null, so nothing is deleted and the run still succeeds. For
            // example, "a.b,c.d" gives two deletes.
            worker.inputData.getString("packages")
                ?.split(",")
                ?.forEach { packageName ->
                    // Deletes the package's entries in a write transaction
                    performSuspending((worker.dao as MruDaoImpl).database, false, true) { connection ->
                        val statement = connection.prepare("DELETE FROM entry WHERE component_name LIKE ? || '/%'")
                        // The pattern is the package name followed by "/%", so "a.b" matches
                        // "a.b/.Main" but not "a.bc/.Main".
                        try {
                            statement.bindText(1, packageName)
                            statement.step()
                        } finally {
                            // Closing in finally releases the statement even when binding or
                            // stepping throws.
                            statement.close()
                        }
                    }
                }
        }.map {
            Result.success()
        }.onFailure {
            Timber.e(it, "doWork: error deleting removed packages, ${it.message}")
        }.getOrElse {
            Result.failure()
        }
    }
}
