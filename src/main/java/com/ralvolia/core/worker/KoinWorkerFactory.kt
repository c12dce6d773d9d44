/*
 * Builds WorkManager workers through Koin, looking the worker class up by name and resolving it
 * with the WorkerParameters passed as an injection parameter.
 */
package com.ralvolia.core.worker

import android.content.Context
import android.util.Log
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

class KoinWorkerFactory : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        // Any failure, such as an unknown class or missing Koin definition, yields null instead of
        // an exception.
        return runCatching {
            KoinJavaComponent.getKoin().get<ListenableWorker>(
                clazz = Class.forName(workerClassName).kotlin,
                qualifier = null,
                parameters = { parametersOf(workerParameters) }
            )
        }.getOrNull()?.also {
            Log.d("EET", "createWorker: Created worker, $it")
        }
    }
}
