/*
 * Background work that records CPA offers as installed. With a package_name input it stamps only
 * that package's stored offer; without one it scans every stored offer. Each marked offer logs an
 * analytics event and is rewritten with the current time as its install time.
 */
package com.ralvolia.feature.cpa.installs

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.analytics.Analytics
import com.ralvolia.feature.cpa.installs.model.CpaInstallEntity
import timber.log.Timber

class CpaInstallsWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    cpaInstallsDatabase: CpaInstallsDatabase
) : CoroutineWorker(appContext, workerParams) {

    private val dao = cpaInstallsDatabase.cpaInstallDao()

    override suspend fun doWork(): Result {
        // Set only by the scheduler's one-time request; the periodic re-scan passes no input, so
        // this is null there.
        val targetPackageName: String? = inputData.getString("package_name")
        Timber.d("doWork: $targetPackageName")

        if (!targetPackageName.isNullOrEmpty()) {
            // A package was given: record only its offer.
            dao.getByPackageName(targetPackageName)?.let { offer ->
                markInstalled(offer)
            }
        } else {
            // No package given: check every stored offer against the installed apps.
            dao.getAllRaw().forEach { offer ->
                val packageManager = applicationContext.packageManager
                // Offers that already have an install time are skipped. getApplicationInfo throws
                // when the package is unknown, and runCatching turns that into a failure.
                if ((offer.installMilliseconds ?: 0L) <= 0L &&
                    runCatching { packageManager.getApplicationInfo(offer.packageName, 0) }.isSuccess) {
                    markInstalled(offer)
                }
            }
        }

        return Result.success()
    }

    suspend fun markInstalled(offer: CpaInstallEntity) {
        Analytics.get(applicationContext)
            .logEventWith("cpa_offer_installed") {
                put("package_name",    offer.packageName)
            }
        dao.insertOrReplace(offer.copy(installMilliseconds = System.currentTimeMillis()))
    }
}
