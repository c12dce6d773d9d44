/*
 * Runs one parameterized SELECT on the entry table, filtered by user type and sorted descending by
 * a column that sortOrder selects, and turns each row into an MruEntry. The class is a function
 * from an open connection to a list, so a caller can hand it to a database helper that supplies
 * the connection. It prepares the statement, binds both placeholders, resolves every column index
 * once, then steps through the rows. The statement is closed in a finally block, so it is released
 * even when binding or row parsing throws.
 */
package com.ralvolia.feature.mru.database.dao

import android.content.ComponentName
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.mru.MruComponentNames
import app.mru.MruEntry

/**
 * Reads the entries of one user type, highest first, up to [limit] rows.
 *
 * [sortOrder] picks the column to sort by: 0 and 4 the launch time, 2 and 3 the daily
 * launch count, any other value the total launch count.
 */
internal class EntriesByUserTypeQuery(
    private val userType: Int,
    private val limit: Int,
    private val sortOrder: Int,
) : Function1<SQLiteConnection, List<MruEntry>> {
    override fun invoke(_connection: SQLiteConnection): List<MruEntry> {
        // Each branch is fixed SQL text and only values are bound, so unexpected codes also get a
        // valid query: for example, 5 falls to else and sorts by launch_count.
        val query: String = when (sortOrder) {
            0 -> "SELECT * FROM entry WHERE user_type = ? ORDER BY launch_ts DESC LIMIT ?"
            1 -> "SELECT * FROM entry WHERE user_type = ? ORDER BY launch_count DESC LIMIT ?"
            2 -> "SELECT * FROM entry WHERE user_type = ? ORDER BY launch_count_day DESC LIMIT ?"
            3 -> "SELECT * FROM entry WHERE user_type = ? ORDER BY launch_count_day DESC LIMIT ?"
            4 -> "SELECT * FROM entry WHERE user_type = ? ORDER BY launch_ts DESC LIMIT ?"
            else -> "SELECT * FROM entry WHERE user_type = ? ORDER BY launch_count DESC LIMIT ?"
        }
        val _stmt: SQLiteStatement = _connection.prepare(query)
        val _result: MutableList<MruEntry> = mutableListOf()
        try {
            // Placeholder indexes are 1-based: 1 is the user_type filter and 2 is the LIMIT. In
            // SQLite a negative LIMIT means no upper bound.
            _stmt.bindLong(1, userType.toLong())
            _stmt.bindLong(2, limit.toLong())
            // Indexes are looked up by name before any row is read, so a missing column throws
            // here instead of yielding a partial list.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfComponentName: Int = getColumnIndexOrThrow(_stmt, "component_name")
            val _columnIndexOfLaunchCount: Int = getColumnIndexOrThrow(_stmt, "launch_count")
            val _columnIndexOfLaunchCountDay: Int = getColumnIndexOrThrow(_stmt,
                    "launch_count_day")
            val _columnIndexOfLaunchTs: Int = getColumnIndexOrThrow(_stmt, "launch_ts")
            val _columnIndexOfUserType: Int = getColumnIndexOrThrow(_stmt, "user_type")
            // step returns false once the rows run out, so a user type with no entries gives an
            // empty list.
            while (_stmt.step()) {
                val _item: MruEntry
                val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
                val _tmpComponentName: ComponentName = MruComponentNames.parseComponentName(_stmt.getText( _columnIndexOfComponentName))
                val _tmpLaunchCount: Int
                // Integers come back as 64-bit values, and toInt keeps only the low 32 bits of a
                // larger count.
                _tmpLaunchCount = _stmt.getLong(_columnIndexOfLaunchCount).toInt()
                val _tmpLaunchCountDay: Int
                _tmpLaunchCountDay = _stmt.getLong(_columnIndexOfLaunchCountDay).toInt()
                val _tmpLaunchTs: Long = _stmt.getLong(_columnIndexOfLaunchTs)
                val _tmpUserType: Int
                _tmpUserType = _stmt.getLong(_columnIndexOfUserType).toInt()
                _item =
                    MruEntry(_tmpId, _tmpComponentName, _tmpLaunchCount, _tmpLaunchCountDay, _tmpLaunchTs, _tmpUserType)
                _result.add(_item)
            }
        } finally {
            _stmt.close()
        }
        return _result
    }
}
