package dates

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The weekday name ("Monday") of the epoch second [epochSeconds] in the device's time zone. */
fun formatDayName(epochSeconds: Long): String =
    SimpleDateFormat("EEEE", Locale.getDefault()).format(Date(epochSeconds * 1000))
