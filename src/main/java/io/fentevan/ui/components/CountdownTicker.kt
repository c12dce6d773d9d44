/*
 * Loops forever, once a second, writing the time left until a date-time string into hour, minute
 * and second states until its coroutine is cancelled.
 */
package io.fentevan.ui.components

import androidx.compose.runtime.MutableLongState
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeParseException
import kotlinx.coroutines.delay

suspend fun tickCountdown(
    targetDate: String,
    hours: MutableLongState,
    minutes: MutableLongState,
    seconds: MutableLongState,
) {
    while (true) {
        val diff = try {
            val target = try {
                ZonedDateTime.parse(targetDate)
            } catch (e: DateTimeParseException) {
                // Falls back to parsing an instant, placed in the system zone.
                Instant.parse(targetDate).atZone(ZoneId.systemDefault())
            }
            Duration.between(ZonedDateTime.now(), target)
        } catch (e: Exception) {
            // On any failure the states keep their previous values for this tick.
            null
        }

        if (diff != null) {
            if (diff.isNegative) {
                hours.value = 0L
                minutes.value = 0L
                seconds.value = 0L
            } else {
                val totalSeconds = diff.seconds
                // E.g. 3725 s gives 1 h, 2 min, 5 s; hours are not capped at 24.
                hours.value = totalSeconds / 3600
                minutes.value = (totalSeconds % 3600) / 60
                seconds.value = totalSeconds % 60
            }
        }
        delay(1000)
    }
}
