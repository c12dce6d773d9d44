// Stand-in for the RudderStack Android SDK (not served to this build): client settings.
package com.rudderstack.android.sdk.core

import java.util.concurrent.TimeUnit

/**
 * Builder keeps each value exactly as given and build() copies them in; unlike this stub,
 * RudderStack's builder checks some values, such as a flush queue size outside 1 to 100, logs an
 * error and keeps its default.
 */
class RudderConfig private constructor(
    val dataPlaneUrl: String?,
    val flushQueueSize: Int,
    val logLevel: Int,
    val trackLifecycleEvents: Boolean,
    val recordScreenViews: Boolean,
    val sessionTimeoutMillis: Long,
    val dataResidencyServer: RudderDataResidencyServer,
    val flushRepeatInterval: Long,
    val flushRepeatIntervalTimeUnit: TimeUnit,
) {
    class Builder {
        private var dataPlaneUrl: String? = null
        private var flushQueueSize = 30
        private var logLevel = RudderLogger.RudderLogLevel.NONE
        private var trackLifecycleEvents = true
        private var recordScreenViews = false
        private var sessionTimeoutMillis = 300000L
        private var dataResidencyServer = RudderDataResidencyServer.US
        private var flushRepeatInterval = 1L
        private var flushRepeatIntervalTimeUnit = TimeUnit.HOURS

        fun withDataPlaneUrl(url: String?): Builder = apply { dataPlaneUrl = url }

        fun withFlushQueueSize(size: Int): Builder = apply { flushQueueSize = size }

        fun withLogLevel(level: Int): Builder = apply { logLevel = level }

        fun withTrackLifecycleEvents(track: Boolean): Builder = apply { trackLifecycleEvents = track }

        fun withRecordScreenViews(record: Boolean): Builder = apply { recordScreenViews = record }

        fun withSessionTimeoutMillis(millis: Long): Builder = apply { sessionTimeoutMillis = millis }

        fun withDataResidencyServer(server: RudderDataResidencyServer): Builder =
            apply { dataResidencyServer = server }

        fun withFlushPeriodically(repeatInterval: Long, timeUnit: TimeUnit): Builder = apply {
            flushRepeatInterval = repeatInterval
            flushRepeatIntervalTimeUnit = timeUnit
        }

        fun build(): RudderConfig = RudderConfig(
            dataPlaneUrl, flushQueueSize, logLevel, trackLifecycleEvents, recordScreenViews,
            sessionTimeoutMillis, dataResidencyServer, flushRepeatInterval, flushRepeatIntervalTimeUnit,
        )
    }
}
