package com.ralvolia.core

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import com.google.common.util.concurrent.ListenableFuture
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import kotlinx.coroutines.Dispatchers
import com.ralvolia.news.launcher.startManifestProviders
import org.robolectric.Shadows.shadowOf

/** Boots the app as a phone does (manifest providers: androidx.startup's initializers and Koin). */
fun startApp(): Application {
    val app = ApplicationProvider.getApplicationContext<Application>()
    startManifestProviders(app)
    return app
}

/** Runs the main looper until [done] holds (work hops between threads and the main thread). */
fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/**
 * Runs the enqueued unique work [name] once, as WorkManager does when its constraints are met (here
 * no scheduler runs it): its worker is made by the app's worker factory from the stored work spec.
 */
fun runWork(context: Context, name: String): ListenableWorker.Result {
    val result = startWork(context, name)
    idleUntil { result.isDone }
    return result.get()
}

/** Starts the enqueued unique work [name] as [runWork] does, without waiting for its end. */
fun startWork(context: Context, name: String): ListenableFuture<ListenableWorker.Result> {
    val workManager = WorkManagerImpl.getInstance(context)
    val info = workManager.getWorkInfosForUniqueWork(name).get().single()
    // Room answers off the main thread only.
    val spec = java.util.concurrent.FutureTask { workManager.workDatabase.workSpecDao().getWorkSpec(info.id.toString())!! }
        .also { Thread(it).start() }.get()
    val tasks = workManager.workTaskExecutor
    val factory = workManager.configuration.workerFactory
    val parameters = WorkerParameters(
        info.id, spec.input, info.tags, WorkerParameters.RuntimeExtras(), 0, 0,
        workManager.configuration.executor, Dispatchers.Default, tasks, factory,
        WorkProgressUpdater(workManager.workDatabase, tasks),
        WorkForegroundUpdater(workManager.workDatabase, workManager.processor, tasks),
    )
    return factory.createWorkerWithDefaultFallback(context, spec.workerClassName, parameters)!!.startWork()
}
