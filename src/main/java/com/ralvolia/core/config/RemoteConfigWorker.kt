package com.ralvolia.core.config

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.firebase.FirebaseApp
import timber.log.Timber

/**
 * Periodic work (every 12 hours, see RemoteConfigInitializer) that syncs the remote config of every
 * initialized Firebase app and notifies the registered extensions. Retries when a sync failed.
 */
class RemoteConfigWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val manager = RemoteConfigManager()
        val apps = FirebaseApp.getApps(applicationContext)
        Timber.tag("RemoteConfig").d("doWork: syncing ${apps.size} app(s)")
        var allSynced = true
        for (app in apps) {
            if (!syncRemoteConfig(app, applicationContext, manager)) {
                allSynced = false
            }
        }
        return if (allSynced) Result.success() else Result.retry()
    }
}
