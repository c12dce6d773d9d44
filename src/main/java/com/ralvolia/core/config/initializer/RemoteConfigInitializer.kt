/*
 * Builds the RemoteConfigManager at startup. It registers the built-in LauncherRemoteConfig and
 * any extension classes named in manifest meta-data into the shared RemoteConfigManager.extensions
 * list. It then schedules RemoteConfigWorker to run periodically. The process lifecycle, Timber
 * and Koin initializers run before it.
 */
package com.ralvolia.core.config.initializer

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.startup.Initializer
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.ralvolia.core.common.KoinNoThrowInitializer
import com.ralvolia.core.common.TimberTreeInitializer
import com.ralvolia.core.config.RemoteConfig
import com.ralvolia.core.config.RemoteConfigManager
import com.ralvolia.core.config.RemoteConfigWorker
import com.ralvolia.core.config.extensions.LauncherRemoteConfig
import timber.log.Timber
import java.time.Duration

@Keep
class RemoteConfigInitializer : Initializer<RemoteConfigManager> {
    override fun create(context: Context): RemoteConfigManager {
        val manager = RemoteConfigManager().also {
            val configs = arrayOf<RemoteConfig>(
                LauncherRemoteConfig(context)
            )
            Timber.tag("RemoteConfig").d("initRemoteConfig: ")
            Timber.tag("RemoteConfig").d("registerRemoteConfigExtension: ")
            // The contains check uses equality, so a config equal to one already in the list is
            // not added again.
            configs.forEach { config ->
                if (!RemoteConfigManager.extensions.contains(config)) {
                    RemoteConfigManager.extensions.add(config)
                    Timber.tag("RemoteConfig").d("registerRemoteConfigExtension: added extension: $config")
                }
            }

            // Further extensions are declared as manifest meta-data whose value is "<package>.config_extension"
            val packageName = context.applicationContext.packageName
            val extensionValue = "$packageName.config_extension"
            // A failed lookup is logged and treated like missing meta-data; in both cases the code
            // falls back to Bundle.EMPTY, so no extra extensions are loaded.
            val metaData = runCatching {
                context.applicationContext.packageManager
                    .getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData
            }.onFailure { e ->
                Timber.tag("RemoteConfig").e(e, "getMetaData: failed to get meta data")
            }.getOrNull()
            val bundle = metaData ?: Bundle.EMPTY
            // Each meta-data key is treated as a class name. Only entries whose value equals
            // "<package>.config_extension" are loaded, through a constructor taking one Context,
            // which receives the application context. The instance is registered only if it is a
            // RemoteConfig.
            bundle.keySet().forEach { className ->
                try {
                    if ((bundle.get(className) as? String) == extensionValue) {
                        Class.forName(className)
                            .getDeclaredConstructor(Context::class.java)
                            .newInstance(context.applicationContext)
                            .run { if (this is RemoteConfig) RemoteConfigManager.extensions.add(this) }
                        Timber.tag("RemoteConfig").d("initRemoteConfig: added extension from meta data: $className")
                    }
                } catch (e: Throwable) {
                    Timber.tag("RemoteConfig").e(e, "initRemoteConfig: failed to add extension from meta data")
                }
            }
        }

        // Runs the worker every 12 hours, starting at once, and only on a connected network.
        // Failed runs retry with exponential backoff from 10 seconds, for example 10, 20, then 40
        // seconds.
        val workRequest = PeriodicWorkRequest.Builder(
            RemoteConfigWorker::class.java,
            Duration.ofHours(12)
        )
            .setInputData(Data.Builder().build())
            .setInitialDelay(Duration.ofMillis(0))
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, Duration.ofMillis(10_000))
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .build()
        // KEEP with a fixed unique name leaves an already scheduled job untouched, so running this
        // initializer at each process start does not reset its schedule.
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork("app-RemoteConfigWorker", ExistingPeriodicWorkPolicy.KEEP, workRequest)

        return manager
    }

    override fun dependencies(): List<Class<out Initializer<*>?>?> {
        return listOf(
            ProcessLifecycleInitializer::class.java,
            TimberTreeInitializer::class.java,
            KoinNoThrowInitializer::class.java,
        )
    }
}
