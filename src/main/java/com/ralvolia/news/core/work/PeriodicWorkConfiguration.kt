/*
 * Turns a periodic schedule held as Kotlin durations into a WorkManager periodic request builder
 * for the given worker class, and applies the initial delay on both paths.
 */
package com.ralvolia.news.core.work

import androidx.work.ListenableWorker
import androidx.work.PeriodicWorkRequest
import kotlin.time.Duration
import kotlin.time.toJavaDuration

data class PeriodicWorkConfiguration(
    val repeatInterval: Duration,
    val flexInterval: Duration,
    val initialDelay: Duration
){
    fun toWorkRequest(workerClass: Class<out ListenableWorker>): PeriodicWorkRequest.Builder {
        // A flex of exactly zero milliseconds picks the builder without a flex window, and
        // sub-millisecond flex values also truncate to zero here. Any other value is passed to the
        // builder as the flex period.
        return if(flexInterval.inWholeMilliseconds == 0L){
            val period = repeatInterval.toJavaDuration()
            PeriodicWorkRequest.Builder(
                workerClass,
                period
            )
                .setInitialDelay(
                    initialDelay.toJavaDuration()
                )
        }else{
            val period = repeatInterval.toJavaDuration()
            val flex = flexInterval.toJavaDuration()
            PeriodicWorkRequest.Builder(
                workerClass,
                period,
                flex
            )
                .setInitialDelay(
                    initialDelay.toJavaDuration()
                )
        }

    }
}
