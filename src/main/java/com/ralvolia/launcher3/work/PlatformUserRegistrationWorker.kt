package com.ralvolia.launcher3.work

import analytics.Analytics
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import io.fentevan.repository.UserRepository
import io.fentevan.repository.UserRepositoryImpl
import timber.log.Timber

/**
 * WorkManager [CoroutineWorker] that registers the platform user once the analytics user ID
 * is available. It succeeds right away when the user is already registered.
 */
public class PlatformUserRegistrationWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val userRepository: UserRepository,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // Requires a UserRepositoryImpl; any other UserRepository makes this cast throw.
        val repo = userRepository as UserRepositoryImpl
        // Once the flag is set, the worker succeeds without reading analytics or registering.
        if (repo.prefs.getBoolean("platform_ocho_registered", false)) {
            Timber.d("Platform user already registered, ref=${repo.getUserRef()}")
            return Result.success()
        }

        val analyticsUserId: String? = Analytics.getInstance(applicationContext)
            .getString("user_id", null)

        // Null and empty IDs are treated alike.
        if (analyticsUserId.isNullOrEmpty()) {
            // The analytics user ID is not set yet; let WorkManager run the worker again.
            Timber.d("Analytics user ID not available yet, retrying...")
            return Result.retry()
        }

        Timber.d("Registering platform user with userId=$analyticsUserId")
        // Any exception from registration becomes a retry rather than a failure, so WorkManager
        // keeps scheduling the worker.
        return runCatching {
            repo.registerPlatformUser(analyticsUserId)
        }.fold(
            onSuccess = { user ->
                Timber.d("Platform user registered, ref=${user.ref}")
                Result.success()
            },
            onFailure = { error ->
                Timber.e(error, "Platform user registration failed, retrying...")
                Result.retry()
            },
        )
    }
}
