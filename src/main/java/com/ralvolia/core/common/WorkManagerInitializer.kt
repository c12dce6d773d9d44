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
        // The app has no Hilt component: getInstance initialises WorkManager from the app's own
        // configuration (NewsLauncherApp is the Configuration.Provider, with the app's worker
        // factories) unless another initializer already did.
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
