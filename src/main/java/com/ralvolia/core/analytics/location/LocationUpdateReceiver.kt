/*
 * Handles location broadcasts with action ACTION_PROCESS_UPDATES and saves each extracted location
 * to LocationStore, saving lastLocation first. Other actions are ignored.
 */
package com.ralvolia.core.analytics.location

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.location.LocationResult
import locations.LocationStore
import logging.AppLogger

class LocationUpdateReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        AppLogger.logger.info("onReceive: ${intent.action}")

        if (intent.action == "ACTION_PROCESS_UPDATES") {
            LocationResult.extractResult(intent)?.apply {
                lastLocation?.let { LocationStore.save(it) }

                // The last location was already saved above
                locations.forEach {
                    // Entries that equal lastLocation under != are skipped; the rest are saved in
                    // list order after it.
                    if (it != lastLocation) {
                        LocationStore.save(it)
                    }
                }
            }
        }
    }
}
