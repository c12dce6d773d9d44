/*
 * Syncs one Firebase app's remote config in a fixed order: debug-only settings, merged defaults
 * from every registered extension, fetch-and-activate, then update callbacks, with each step
 * awaited before the next. The result is true when all steps finish without error, even if nothing
 * new was activated.
 */
package com.ralvolia.core.config

import android.content.Context
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import app.extensions.isDebuggable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Applies the defaults of all registered extensions, fetches and activates the remote config of [configApp]
 * and notifies the extensions of that app when new values were activated. Returns whether the sync succeeded.
 */
internal suspend fun syncRemoteConfig(
    configApp: FirebaseApp,
    configContext: Context,
    manager: RemoteConfigManager,
): Boolean {
    return try {
        val remoteConfig = Firebase.remoteConfig(configApp)

        // Debuggable builds use a shorter minimum fetch interval
        if (configContext.isDebuggable()) {
            remoteConfig.setConfigSettingsAsync(
                remoteConfigSettings {
                    // Debuggable builds may refetch after 900 seconds (15 minutes), and each fetch
                    // times out after 15 seconds.
                    minimumFetchIntervalInSeconds = TimeUnit.MINUTES.toSeconds(15)
                    fetchTimeoutInSeconds = TimeUnit.SECONDS.toSeconds(15)
                }
            ).await()
        }

        val defaultConfigs = mutableMapOf<String, Any?>()
        // Extensions are merged in list order, so when two declare the same key, the later
        // extension's default wins.
        RemoteConfigManager.extensions.forEach { extension ->
            defaultConfigs.putAll(extension.defaults)
        }
        remoteConfig.setDefaultsAsync(
            defaultConfigs
        ).await()

        val activated = remoteConfig.fetchAndActivate()
            .await()

        Timber.tag("RemoteConfig").d("remoteConfigSync: ${configApp.options.projectId}, activated=$activated")

        if (activated) {
            if (RemoteConfigManager.extensions.isNotEmpty()) {
                // Only extensions bound to this app's name are told about the update, although the
                // defaults above came from every extension regardless of app.
                RemoteConfigManager.extensions.forEach { extension ->
                    if (extension.firebaseApp == configApp.name) {
                        extension.onRemoteConfigUpdate(manager)
                    }
                }
            }
        }

        true
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Timber.tag("RemoteConfig").e(e, "remoteConfigSync: ${configApp.options.projectId}, sync failed")
        false
    }
}
