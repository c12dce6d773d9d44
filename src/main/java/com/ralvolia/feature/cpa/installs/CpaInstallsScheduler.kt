package com.ralvolia.feature.cpa.installs

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import java.util.concurrent.TimeUnit

object CpaInstallsScheduler {
    fun schedulePackageCheck(context: Context, targetPackageName: String? = null) {
        if (!targetPackageName.isNullOrEmpty()) {
            // Single package: check it once after a short delay, apart from the periodic re-scan
            WorkManager.getInstance(context).enqueue(
                OneTimeWorkRequest.Builder(CpaInstallsWorker::class.java)
                    .setInitialDelay(10, TimeUnit.SECONDS)
                    .setInputData(workDataOf("package_name" to targetPackageName))
                    .build()
            )
            return
        }
        // The re-scan repeats every 6 hours. A single-package check runs once as separate work.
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

        // The full rescan uses one unique name, and CANCEL_AND_REENQUEUE means each call replaces the
        // earlier rescan. Single-package checks are separate one-time work and are not affected.
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(
                "CpaInstalls",
                ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
                request
            )
    }
}
