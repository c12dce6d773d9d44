/*
 * Watches analytics events for launcher_set_as_default and, the first time it sees one, schedules
 * SadRetainedAnalyticsWorker as unique periodic work named sad_retained. A stored preference flag
 * stops it from scheduling again while that flag is kept. All other analytics calls are ignored.
 */
package com.ralvolia.launcher3.sad

import app.flow.PreferenceStore
import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.ralvolia.core.analytics.AnalyticsService
import app.extensions.isDebuggable
import java.time.Duration
import timber.log.Timber

/**
 * enqueues a worker once the launcher_set_as_default event is logged.
 * Assume that the user is present at midnight, the order would probably look like so:
 * 00:00 launcher_set_as_default
 * 00:15 sad_retained
 * 00:30 sad_retained
 * 00:45 sad_retained
 * 01:00 sad_retained (cancel)
 */
class SadRetainedAnalyticsService(
    private val context: Context
) : AnalyticsService() {

    override val name: String = "sad_retained"

    init {
        Timber.d("init: ")
    }

    override fun logEvent(
        eventName: String,
        params: Map<String, Any?>,
    ) {
        if (eventName != "launcher_set_as_default")
            return

        val alreadyScheduled = PreferenceStore(context).get("sad_retained_worker_scheduled", false)
        if (alreadyScheduled)
            return

        // The flag is written before enqueueing, so if enqueueing fails below, a later event will
        // not try again.
        PreferenceStore(context).put("sad_retained_worker_scheduled", true)

        try {
            Timber.d("enqueue: ")
            val isDebug = context.isDebuggable()
            // Debug builds run first after 5 minutes instead of 15. Later runs repeat every 15
            // minutes, which is WorkManager's minimum periodic interval.
            val initialDelay = if (isDebug) {
                Duration.ofMinutes(5)
            } else {
                Duration.ofMinutes(15)
            }
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(
                    name,
                    ExistingPeriodicWorkPolicy.KEEP,
                    PeriodicWorkRequest.Builder(
                        SadRetainedAnalyticsWorker::class.java,
                        Duration.ofMinutes(15)
                    ).setBackoffCriteria(
                        BackoffPolicy.LINEAR,
                        Duration.ofMinutes(1)
                    ).setInitialDelay(initialDelay)
                        .build()
                )
        } catch (t: Throwable) {
            Timber.e(t, "enqueue: failed to enqueue periodic work")
        }
    }

    /**
     * The remaining AnalyticsService hooks do nothing in this service.
     */
    override fun setCustomKey(key: String, value: String) {}
    override fun setUserProperty(name: String, value: String?) {}
    override fun logException(
        t: Throwable,
        keysAndValues: Map<String, Any?>,
    ) {}
    override fun setUserProperties(map: Map<String, String?>) {}
    override fun dropBreadcrumb(message: String) {}
    override fun setUserId(id: String) {}
}
