package app.util3

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.database2.DbConnection

/**
 * Database helpers shared by the generated open delegates.
 */
object CommonUtils {
    /** Runs one SQL statement that returns no rows on [connection]. */
    @JvmStatic
    fun executeSql(connection: SQLiteConnection, sql: String) {
        connection.execSQL(sql)
    }

    /** Runs one SQL statement that returns no rows on [connection]. */
    @JvmStatic
    fun executeSql(connection: DbConnection, sql: String) {
        connection.prepare(sql).use { it.step() }
    }
}
