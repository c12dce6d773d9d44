/*
 * Tries each registered WorkerFactory in list order and returns the first non-null worker, or null
 * when no factory, or an empty list, produces one.
 */
package com.ralvolia.core.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import java.util.concurrent.CopyOnWriteArrayList

class CompositeWorkerFactory : WorkerFactory() {
    /**
     * Copy-on-write, so factories can be added while createWorker iterates over a snapshot.
     */
    val factories = CopyOnWriteArrayList<WorkerFactory>()

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        factories.forEach { factory ->
            val worker = runCatching {
                // A throwing factory is logged and its exception rethrown, which ends the search
                // instead of trying later factories.
                factory.createWorker(
                    appContext,
                    workerClassName,
                    workerParameters
                )
            }.onFailure { error ->
                Logger.get().error(
                    Logger.tagWithPrefix("DelegatingWkrFctry"),
                    "Unable to instantiate a ListenableWorker ($workerClassName)",
                    error
                )
            }.getOrThrow()
            if (worker != null) {
                return worker
            }
        }
        return null
    }
}
