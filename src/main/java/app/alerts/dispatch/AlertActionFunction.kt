/*
 * Acts as a one-argument function whose behaviour is fixed by kind at construction. Kinds 0 and 1
 * write the same screen and item entries into the caller's map, kind 2 writes destination and key,
 * and kind 3 writes provider and uri, all from the two stored values. Other kinds run a
 * parameterised update that marks one weather alert seen, binding primaryValue as the id and
 * secondaryValue as the location id.
 */
package app.alerts.dispatch

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * Fills analytics event parameters or marks a weather alert as seen, depending on [kind].
 */
class AlertActionFunction(
    val primaryValue: String?,
    val secondaryValue: String?,
    val kind: Int,
) : Function1<Any?, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any {
        when (kind) {
            0 -> {
                val params = p0 as MutableMap<String, Any?>
                params["screen_name"] = primaryValue
                params["item_name"] = secondaryValue
                return Unit
            }
            1 -> {
                val params = p0 as MutableMap<String, Any?>
                params["screen_name"] = primaryValue
                params["item_name"] = secondaryValue
                return Unit
            }
            2 -> {
                val params = p0 as MutableMap<String, Any?>
                params["destination"] = primaryValue
                // A null secondaryValue is stored as an empty string here, while the other map
                // kinds store null as is.
                params["key"] = secondaryValue ?: ""
                return Unit
            }
            3 -> {
                val params = p0 as MutableMap<String, Any?>
                params["provider"] = primaryValue
                params["uri"] = secondaryValue
                return Unit
            }
            else -> {
                // Kinds 0 to 3 fill the given map in place and return Unit. Any other kind expects
                // a SQLiteConnection and returns the changed row count as an Int.
                val connection = p0 as SQLiteConnection
                val statement: SQLiteStatement =
                    connection.prepare("UPDATE weather_alerts SET seen=1 WHERE id=? AND locationId=?")
                val changedRows: Int
                try {
                    // A null value binds SQL NULL, and id=NULL matches no row, so the update then
                    // changes nothing and the result is 0.
                    primaryValue?.let { statement.bindText(1, it) } ?: statement.bindNull(1)
                    secondaryValue?.let { statement.bindText(2, it) } ?: statement.bindNull(2)
                    statement.step()
                    // Read right after step so the count reflects this update.
                    changedRows = getTotalChangedRows(connection)
                } finally {
                    // Runs even if binding or stepping throws, and the exception still propagates.
                    statement.close()
                }
                return changedRows
            }
        }
    }
}
