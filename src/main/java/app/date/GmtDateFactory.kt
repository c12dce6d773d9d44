/*
 * Builds Ktor GMTDate values from calendar fields or epoch milliseconds by filling a Calendar
 * fixed to GMT with the root locale and reading its fields back. Both factory methods create a
 * fresh Calendar and end in toGmtDate.
 */
package app.date

import io.ktor.util.date.GMTDate
import io.ktor.util.date.Month
import io.ktor.util.date.WeekDay
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object GmtDateFactory {
    private val gmtZone: TimeZone = TimeZone.getTimeZone("GMT")

    fun createGmtDate(
        seconds: Int,
        minutes: Int,
        hours: Int,
        dayOfMonth: Int,
        month: Month,
        year: Int,
    ): GMTDate {
        val calendar = Calendar.getInstance(gmtZone, Locale.ROOT)
        calendar.set(Calendar.YEAR, year)
        // Month ordinals serve as zero-based Calendar months, so January is 0.
        calendar.set(Calendar.MONTH, month.ordinal)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        calendar.set(Calendar.HOUR_OF_DAY, hours)
        calendar.set(Calendar.MINUTE, minutes)
        calendar.set(Calendar.SECOND, seconds)
        // getInstance starts from the current instant, so milliseconds are cleared here.
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.toGmtDate()
    }

    /**
     * A null argument leaves the Calendar at the current time.
     */
    fun fromMillis(millis: Long?): GMTDate {
        val calendar = Calendar.getInstance(gmtZone, Locale.ROOT)
        return calendar.toGmtDate(millis)
    }

    fun Calendar.toGmtDate(timestamp: Long? = null): GMTDate {
        if (timestamp != null) {
            this.timeInMillis = timestamp
        }

        val gmtOffset = this[Calendar.ZONE_OFFSET] + this[Calendar.DST_OFFSET]
        // Calendar numbers Sunday 1 to Saturday 7 and WeekDay starts at Monday, so (2 + 5) % 7
        // gives Monday 0 and (1 + 5) % 7 gives Sunday 6.
        return GMTDate(
            seconds = this[Calendar.SECOND],
            minutes = this[Calendar.MINUTE],
            hours = this[Calendar.HOUR_OF_DAY],
            dayOfWeek = WeekDay.entries[(this[Calendar.DAY_OF_WEEK] + 5) % 7],
            dayOfMonth = this[Calendar.DAY_OF_MONTH],
            dayOfYear = this[Calendar.DAY_OF_YEAR],
            month = Month.entries[this[Calendar.MONTH]],
            year = this[Calendar.YEAR],
            timestamp = this.timeInMillis + gmtOffset,
        )
    }
}
