/*
 * Checks that PeriodicWorkConfiguration.toWorkRequest copies its repeat interval, flex and initial
 * delay into the built request's WorkSpec, in milliseconds. One case uses a 15-minute flex, and
 * one uses a zero flex, where the flex window grows to the whole interval.
 */
package com.ralvolia.news.core.work

import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.time.Duration.Companion.minutes

/** The schedules NewsLauncherApp enqueues for the news notifications are built by this rule. */
@RunWith(RobolectricTestRunner::class)
class PeriodicWorkConfigurationTest {
    /**
     * Serves only as the worker class that toWorkRequest needs; the test never runs it.
     */
    class NoopWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
        override fun doWork(): ListenableWorker.Result = ListenableWorker.Result.success()
    }

    @Test
    fun flexWindowIsKeptAndZeroFlexRunsAnywhereInTheInterval() {
        val withFlex = PeriodicWorkConfiguration(
            repeatInterval = 120.minutes,
            flexInterval = 15.minutes,
            initialDelay = 60.minutes,
        ).toWorkRequest(NoopWorker::class.java).build().workSpec
        // 120 minutes is 7,200,000 ms, and WorkSpec stores its durations in milliseconds.
        assertEquals(120.minutes.inWholeMilliseconds, withFlex.intervalDuration)
        assertEquals(15.minutes.inWholeMilliseconds, withFlex.flexDuration)
        assertEquals(60.minutes.inWholeMilliseconds, withFlex.initialDelay)

        val noFlex = PeriodicWorkConfiguration(
            repeatInterval = 60.minutes,
            flexInterval = 0.minutes,
            initialDelay = 30.minutes,
        ).toWorkRequest(NoopWorker::class.java).build().workSpec
        // Without a flex the whole interval is the window.
        assertEquals(noFlex.intervalDuration, noFlex.flexDuration)
        // A zero flex changes only the window; the 30-minute delay (1,800,000 ms) is kept as
        // given.
        assertEquals(30.minutes.inWholeMilliseconds, noFlex.initialDelay)
    }
}
