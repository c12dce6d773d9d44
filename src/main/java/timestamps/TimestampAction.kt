package timestamps

import androidx.sqlite.SQLiteConnection

/**
 * Runs a statement keyed by a time [value]; [type] 2 (the only one used) deletes the weather
 * alerts that ended before [value] (epoch seconds).
 */
class TimestampAction(
    val value: Long,
    val type: Int,
) : (SQLiteConnection) -> Any {
    override fun invoke(conn: SQLiteConnection): Any {
        // end is backquoted because END is an SQL keyword.
        val st = conn.prepare("DELETE FROM weather_alerts WHERE `end` < ?")
        try {
            st.bindLong(1, value)
            st.step()
        } finally {
            st.close()
        }
        return Unit
    }
}
