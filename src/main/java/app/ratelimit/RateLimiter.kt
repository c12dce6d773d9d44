package app.ratelimit

import kotlinx.datetime.DateTimePeriod
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import timber.log.Timber

object RateLimiter {

    /**
     * Returns true if the current time is BEFORE (lastUpdated + period)
     * Returns false if (now >= lastUpdated + period) or no timestamp is recorded.
     * Returns null if the calculation fails.
     */
    fun isRateLimited(
        lastUpdatedMs: Long,
        period: DateTimePeriod
    ): Boolean? {
        val now = System.currentTimeMillis()

        // Fail-safe: If no record exists, allow access.
        if (lastUpdatedMs <= 0) return false

        // Any exception, such as an out-of-range result, is logged and becomes null.
        return runCatching {

            val nowInstant = Instant.fromEpochMilliseconds(now)

            val nowLocal = nowInstant.toLocalDateTime(TimeZone.currentSystemDefault())

            val lastInstant = Instant.fromEpochMilliseconds(lastUpdatedMs)

            // Days and months are added on the system zone's calendar, so a one-day period across
            // a DST change may span 23 or 25 hours.
            val nextAllowedLocal = lastInstant.plus(period, TimeZone.currentSystemDefault())
                .toLocalDateTime(TimeZone.currentSystemDefault())

            nowLocal < nextAllowedLocal


        }.onFailure {
            // Log the failure
            Timber.e(it, "Error calculating rate limit: ${it.message}")
        }.getOrNull()


    }


}
