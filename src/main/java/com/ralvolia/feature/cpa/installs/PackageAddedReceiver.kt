package com.ralvolia.feature.cpa.installs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Registered by [CpaInstallsInitializer] for PACKAGE_ADDED: an app that was just installed is
 * checked against the offers the user clicked ([CpaInstallsWorker], through [CpaInstallsScheduler]).
 */
class PackageAddedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val packageName = intent.data?.schemeSpecificPart ?: return
        CpaInstallsScheduler.schedulePackageCheck(context, packageName)
    }
}
