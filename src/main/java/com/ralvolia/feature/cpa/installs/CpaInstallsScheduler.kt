package com.ralvolia.feature.cpa.installs

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import java.util.concurrent.TimeUnit

object CpaInstallsScheduler {
    fun schedulePackageCheck(context: Context, targetPackageName: String? = null) {
        // The work repeats every 6 hours. A single-package request keeps its input, so its repeats
        // check only that package.
        val request = PeriodicWorkRequest.Builder(CpaInstallsWorker::class.java, 6, TimeUnit.HOURS)
            .apply {
                if (!targetPackageName.isNullOrEmpty()) {
                    // Single package: check it after a short delay
                    setInitialDelay(10, TimeUnit.SECONDS)
                    setInputData(workDataOf("package_name" to targetPackageName))
                } else {
                    // Periodic re-scan of all stored offers
                    setInitialDelay(1, TimeUnit.MINUTES)
                }
            }
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                    .build()
            )
            .build()

        // Both cases share one unique name, and CANCEL_AND_REENQUEUE means each call replaces the
        // earlier work. A single-package request therefore replaces the full rescan, and the
        // reverse also holds.
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(
                "CpaInstalls",
                ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
                request
            )
    }
}
