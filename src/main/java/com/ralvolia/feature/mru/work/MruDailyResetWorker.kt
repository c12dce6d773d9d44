/*
 * Resets every stored launch count through the repository in a background worker, then makes a put
 * call on the object returned by d_2.K, and logs the outcome. An exception in either step becomes
 * Result.failure(); otherwise the worker reports Result.success().
 */
package com.ralvolia.feature.mru.work

import android.annotation.SuppressLint
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.bumptech.glide.d_2
import com.ralvolia.feature.mru.repository.MruRepository
import timber.log.Timber

internal class MruDailyResetWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val mruRepository: MruRepository
) : CoroutineWorker(appContext, workerParams) {

    @SuppressLint("TimberExceptionLogging")
    override suspend fun doWork(): Result {
        // mapCatching runs only after a successful reset, so a failed reset skips the put call and
        // goes straight to failure.
        return runCatching {
            mruRepository.resetAllLaunchCountDaily()
        }.mapCatching {
            val context = applicationContext
            d_2.K(context.applicationContext).put("ads.fb_user", false)
        }.onSuccess {
            Timber.d("doWork: successfully reset daily launch counts, $it entries effected")
        }.onFailure {
            Timber.e(it, "doWork: failed to reset daily launch counts, ${it.message}")
        }.map {
            Result.success()
        }.getOrElse {
            Result.failure()
        }
    }
}
