package app.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import koin.KoinApp
import app.di3.KoinOwner
import app.input.KoinContainer
import app.keys.StringKey
import com.ralvolia.core.worker.WorkerParamsProvider
import org.koin.core.parameter.ParametersHolder

class KoinWorkerFactory : WorkerFactory(), KoinOwner {

    /**
     * Fetched from the container on each access, not cached.
     */
    override fun getKoin(): KoinApp = KoinContainer.get()

    /**
     * Every worker comes from the root scope, keyed by class name, with the WorkManager parameters
     * passed along for construction; a worker that Koin does not define is left to the other
     * factories and WorkManager's own.
     */
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        // Workers are registered in Koin under their class name
        return KoinContainer.get().getOrNull<ListenableWorker>(
            ListenableWorker::class,
            StringKey(workerClassName),
            { WorkerParamsProvider(workerParameters, 1).invoke() as ParametersHolder }
        )
    }
}
