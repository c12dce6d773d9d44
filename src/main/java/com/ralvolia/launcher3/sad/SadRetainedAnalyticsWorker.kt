/*
 * On each periodic run, checks whether this app is still the default home app and logs
 * sad_retained or sad_lost with the install age in minutes. Retained runs increment a persisted
 * counter and cancel the sad_retained work once it reaches four, while a lost result cancels the
 * work at once. Every run returns success.
 */
package com.ralvolia.launcher3.sad

import app.flow.PreferenceStore
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.bytedance.sdk.openadsdk.ac.a_2
import com.ralvolia.core.analytics.AnalyticsManager2
import kotlin.time.Duration.Companion.milliseconds
import timber.log.Timber
import app.util.AppUtils

class SadRetainedAnalyticsWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        Timber.d("doWork: ")
        val isDefaultHome = AppUtils.isDefaultLauncher(applicationContext)

        val ageInMinutes = try {
            val pi = applicationContext.packageManager.getPackageInfo(applicationContext.packageName, 0)
            // Age is counted in whole minutes since first install, so 95,000 ms gives 1. If the
            // package lookup throws, -1 is logged instead.
            val ageMs = System.currentTimeMillis() - pi.firstInstallTime
            ageMs.milliseconds.inWholeMinutes
        } catch (t: Throwable) {
            a_2.v("failed to determine user age in minutes", t)
            -1L
        }

        if (isDefaultHome) {
            Timber.d("doWork: sad retained, ageInMinutes=$ageInMinutes")
            AnalyticsManager2.registry.logEventWith(eventName = "sad_retained") {
                put("age_in_minutes", ageInMinutes)
            }
            val runCount = PreferenceStore(applicationContext).increment("sad_retained_run_count")
            // Using >= rather than == still cancels the work if the stored count is already past
            // four.
            if (runCount >= 4) {
                //- cancel the periodic work after four successful runs
                Timber.d("doWork: canceling periodic work, runCount=$runCount")
                WorkManager.getInstance(applicationContext).cancelUniqueWork("sad_retained")
            }
        } else {
            Timber.d("doWork: sad lost, ageInMinutes=$ageInMinutes")
            AnalyticsManager2.registry.logEventWith(eventName = "sad_lost") {
                put("age_in_minutes", ageInMinutes)
            }
            // Losing default-home status ends the series immediately, so one enqueued series logs
            // at most one sad_lost.
            WorkManager.getInstance(applicationContext).cancelUniqueWork("sad_retained")
        }
        return Result.success()
    }
}
