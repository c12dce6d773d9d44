/*
 * At app startup, registers a receiver for package-added broadcasts and enqueues the periodic full
 * re-scan of stored CPA offers.
 */
package com.ralvolia.feature.cpa.installs

import android.content.Context
import android.content.IntentFilter
import android.util.Log
import androidx.annotation.Keep
import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.core.content.ContextCompat
import androidx.startup.Initializer
import com.ralvolia.core.common.TimberTreeInitializer

@Keep
class CpaInstallsInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        Log.d("CpaInstallsInitializer", "create: ")
        val receiver = PackageAddedReceiver()
        val filter = IntentFilter("android.intent.action.PACKAGE_ADDED").apply {
            addCategory("android.intent.category.DEFAULT")
            addDataScheme("package")
        }
        // Exported so that the system's PACKAGE_ADDED broadcast reaches it.
        ContextCompat.registerReceiver(context, receiver, filter, null, null, ContextCompat.RECEIVER_EXPORTED)
        // A null package selects the unique periodic work, so each startup replaces the previous
        // schedule.
        CpaInstallsScheduler.schedulePackageCheck(context, null)
    }

    /**
     * App Startup runs these two initializers first.
     */
    override fun dependencies(): List<Class<out Initializer<*>?>?> =
        listOf(
            ProcessLifecycleInitializer::class.java,
            TimberTreeInitializer::class.java
        )
}
