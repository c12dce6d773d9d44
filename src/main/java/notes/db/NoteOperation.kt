/*
 * A single callable that does one of several jobs picked by type, each driven by the Long value.
 * The jobs are: setting a database page size, drawing a bar or a full rectangle in a Compose
 * DrawScope, putting value into a map, checking a cookie for expiry, deleting weather alerts that
 * have ended, or loading one note by id. The argument is cast to whatever its branch expects, so
 * an argument of the wrong kind throws ClassCastException. NoteDao.getNote uses type 0.
 */
package notes.db

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.sqlite.SqliteDatabase
import io.ktor.client.plugins.cookies.AcceptAllCookiesStorage
import io.ktor.http.Cookie

class NoteOperation(val value: Long, val type: Int) : (Any?) -> Any? {
    /**
     * Sets type to 4, so value becomes the instant that each cookie's expiry is compared against.
     */
    constructor(storage: AcceptAllCookiesStorage, value: Long) : this(value, 4)

    override fun invoke(_connection: Any?): Any? {
        when(type){
            1->{
                (_connection as SqliteDatabase).setPageSize(value)
                return null
            }
            3->{
                val scope = _connection as DrawScope
                // The colour is built from value read as Compose's packed colour bits. For
                // example, a width of 400 gives a topLeft x of 200 - 64 = 136, which centres the
                // 128-wide bar along the top edge.
                scope.drawRoundRect(
                    color = Color(value.toULong()),
                    topLeft = Offset(scope.size.width / 2F - 64, 0.0F),
                    size = Size(128f, 12f),
                    cornerRadius = CornerRadius(16f, 16f)
                )
                return Unit
            }
            5->{
                (_connection as DrawScope).drawRect(Color(value.toULong()))
                return Unit
            }
            6->{
                @Suppress("UNCHECKED_CAST")
                val params = _connection as MutableMap<String, Any>
                params["user_age_in_mins"] = value
                return Unit
            }
            4->{
                // The entry pairs a cookie with the time it was stored.
                @Suppress("UNCHECKED_CAST")
                val entry = _connection as Pair<Cookie, Long>
                // maxAge is in seconds and takes priority over expires. For example, a cookie
                // stored at 1000 with maxAge 60 expires at 61000. With neither set, expiresAt is
                // null and the cookie never counts as expired.
                val expiresAt: Long? = entry.first.maxAge?.let { entry.second + it * 1000L } ?: entry.first.expires?.timestamp
                // True only when the expiry is strictly earlier than value.
                return expiresAt != null && expiresAt < value
            }
            2->{
                // Deletes every alert whose end is earlier than value. The column name end is
                // quoted with backticks.
                val _stmt: SQLiteStatement = (_connection as SQLiteConnection).prepare("DELETE FROM weather_alerts WHERE `end` < ?")
                try {
                    var _argIndex: Int = 1

                    _stmt.bindLong(_argIndex, value)
                    _stmt.step()
                } finally {
                    // The finally block closes the statement even when bind or step throws.
                    _stmt.close()
                }
                return Unit
            }
            0->{
                val _stmt: SQLiteStatement = (_connection as SQLiteConnection).prepare("SELECT * FROM notes WHERE id = ?")
                try {
                    var _argIndex: Int = 1

                    _stmt.bindLong(_argIndex, value)
                    // Column indices are looked up by name, so the order of columns in the table
                    // does not matter.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
                    val _columnIndexOfPinned: Int = getColumnIndexOrThrow(_stmt, "pinned")
                    val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                    val _columnIndexOfLastModified: Int =
                        getColumnIndexOrThrow(_stmt, "lastModified")
                    val _result: Note
                    // Only the first row is read, and since id is the primary key there is at most
                    // one.
                    if (_stmt.step()) {
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpTitle: String
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        val _tmpContent: String
                        _tmpContent = _stmt.getText(_columnIndexOfContent)
                        val _tmpPinned: Boolean
                        val _tmp: Int
                        // pinned is stored as INTEGER, so any non-zero value reads as true.
                        _tmp = _stmt.getLong(_columnIndexOfPinned).toInt()
                        _tmpPinned = _tmp != 0
                        val _tmpCreatedAt: Long
                        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                        val _tmpLastModified: Long
                        _tmpLastModified = _stmt.getLong(_columnIndexOfLastModified)
                        _result =
                            Note(_tmpId, _tmpTitle, _tmpContent, _tmpPinned, _tmpCreatedAt, _tmpLastModified)
                    } else {
                        // With no row there is nothing to build a Note from, so the method throws,
                        // and the exception reaches the caller of getNote.
                        throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.ralvolia.feature.notes.db.Note>.")
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            else->{
                // Any type not listed, including negative ones, writes value under the same key
                // that type 6 uses.
                @Suppress("UNCHECKED_CAST")
                val params = _connection as MutableMap<String, Any>
                params["user_age_in_mins"] = value
                return Unit
            }
        }
    }
}
