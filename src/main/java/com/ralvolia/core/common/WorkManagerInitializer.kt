package com.ralvolia.core.common

import android.content.Context
import android.util.Log
import androidx.annotation.Keep
import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.startup.Initializer
import androidx.work.Configuration
import androidx.work.WorkManager
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import app.extensions.isDebuggable

@Keep
class WorkManagerInitializer : Initializer<WorkManager> {
    override fun create(context: Context): WorkManager {
        val ctx = context.applicationContext
        // Initialising with this configuration is what lets getInstance return a WorkManager that
        // builds workers through the Hilt factory.
        WorkManager.initialize(
            ctx, Configuration.Builder()
                .setMinimumLoggingLevel(if (ctx.isDebuggable()) Log.INFO else Log.ERROR)
                .setWorkerFactory(
                    EntryPointAccessors.fromApplication(ctx, WorkerFactoryEntryPoint::class.java)
                        .hiltWorkerFactory()
                )
                .build()
        )
        return WorkManager.getInstance(ctx)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
        ProcessLifecycleInitializer::class.java
    )

    /**
     * App Startup initializers are not injected by Hilt, so the worker factory is fetched through
     * this entry point.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface WorkerFactoryEntryPoint {
        fun hiltWorkerFactory(): HiltWorkerFactory
    }
}
