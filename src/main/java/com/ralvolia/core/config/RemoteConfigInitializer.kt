/*
 * Sets up remote config at app start. It takes the RemoteConfig singleton, registers the launcher
 * extension and any extension classes declared in the manifest meta-data, and schedules a periodic
 * RemoteConfigWorker refresh. It then returns the instance as the initializer's result.
 */
package com.ralvolia.core.config

import android.content.Context
import android.content.pm.PackageManager
import androidx.annotation.Keep
import androidx.core.os.bundleOf
import androidx.startup.Initializer
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.ralvolia.core.common.TimberTreeInitializer
import com.ralvolia.core.common.WorkManagerInitializer
import com.ralvolia.core.config.extensions.LauncherRemoteConfig
import il.AppLogger
import java.time.Duration
import v1.RemoteConfig
import v1.RemoteConfigExtension

@Keep
class RemoteConfigInitializer : Initializer<RemoteConfig> {
    override fun create(context: Context): RemoteConfig {
        val instance = RemoteConfig.instance()
        val extensions = arrayOf<RemoteConfigExtension>(LauncherRemoteConfig(context))
        AppLogger.tree.tag("RemoteConfig")
        AppLogger.tree.debug("initRemoteConfig: ")
        for (extension in extensions) {
            instance.extensions.add(extension)
            AppLogger.tree.tag("RemoteConfig")
            AppLogger.tree.debug("initRemoteConfig: added extension: $extension")
        }

        // Further extensions come from manifest meta-data: the key names the class,
        // the value is "<package>.config_extension"
        val packageName = context.applicationContext.packageName
        val extensionMarker = "$packageName.config_extension"
        // A failed lookup is logged and falls back to an empty bundle, the same as an app with no
        // meta-data at all, so the loop below finds nothing.
        val metaData = runCatching {
            context.applicationContext.packageManager
                .getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData
        }.onFailure {
            AppLogger.tree.tag("RemoteConfig")
            AppLogger.tree.error(it, "getMetaData: failed to get meta data")
        }.getOrNull() ?: bundleOf()

        for (key in metaData.keySet()) {
            // Each entry is tried on its own, so a missing class or one without a single-Context
            // constructor only logs an error while the remaining entries are still processed.
            runCatching {
                // The as? cast skips entries whose value is not a String, such as integer or
                // boolean meta-data.
                if ((metaData.get(key) as? String) == extensionMarker) {
                    val extension = Class.forName(key)
                        .getDeclaredConstructor(Context::class.java)
                        .newInstance(context.applicationContext)
                    if (extension is RemoteConfigExtension) {
                        instance.extensions.add(extension)
                    }
                    AppLogger.tree.tag("RemoteConfig")
                    AppLogger.tree.debug("initRemoteConfig: added extension from meta data: $key")
                }
            }.onFailure {
                AppLogger.tree.tag("RemoteConfig")
                AppLogger.tree.error(it, "initRemoteConfig: failed to add extension from meta data")
            }
        }

        // Inside run, this is the 12-hour Duration used as the repeat interval. The first run has
        // no delay and waits only for a connected network, and a failed run retries with
        // exponential backoff starting at 10 seconds.
        Duration.ofHours(12).run {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresBatteryNotLow(false)
                .setRequiresStorageNotLow(false)
                .setRequiresCharging(false)
                .setRequiresDeviceIdle(false)
                .build()
            val request = PeriodicWorkRequest.Builder(RemoteConfigWorker::class.java, this)
                .setInputData(Data.Builder().build())
                .setInitialDelay(Duration.ofMillis(0))
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, Duration.ofMillis(10000))
                .setConstraints(constraints)
                .build()
            // KEEP leaves already enqueued work under this unique name untouched, so running this
            // on every launch does not restart the 12-hour cycle.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "app-RemoteConfigWorker",
                ExistingPeriodicWorkPolicy.KEEP,
                request
            )
        }

        return instance
    }

    /**
     * App Startup creates these first, so logging is ready and WorkManager is initialised before
     * the work is enqueued.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
        TimberTreeInitializer::class.java,
        WorkManagerInitializer::class.java
    )
}
