package ratelimit

import kotlinx.datetime.DateTimePeriod
import java.time.Instant
import java.time.ZoneId

/**
 * Whether this epoch-millisecond timestamp is less than [period] ago, i.e. whether an action done
 * at this time still blocks a new one. The period is added in the device's time zone.
 */
fun Long.isRateLimited(period: DateTimePeriod, nowMillis: Long = System.currentTimeMillis()): Boolean {
    val until = Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault())
        .plusYears(period.years.toLong())
        .plusMonths(period.months.toLong())
        .plusDays(period.days.toLong())
        .plusHours(period.hours.toLong())
        .plusMinutes(period.minutes.toLong())
        .plusSeconds(period.seconds.toLong())
        .plusNanos(period.nanoseconds.toLong())
        .toInstant()
        .toEpochMilli()
    return nowMillis < until
}
