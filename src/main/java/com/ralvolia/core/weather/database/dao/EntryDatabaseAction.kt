/*
 * Runs one SQL statement on the entry or weather_location table and returns its result, so it can
 * be used as any (SQLiteConnection) -> Any? block. Every branch reuses the same two values: code
 * as user_type or sort_order, and componentName as a name, a prefix or a location id. Each branch
 * closes its statement in finally, so nothing stays open when binding or stepping throws.
 */
package com.ralvolia.core.weather.database.dao

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.database2.bindString

/**
 * Runs one of the entry or location statements, chosen by [operation], on a connection.
 */
class EntryDatabaseAction(
    @JvmField val code: Int,
    @JvmField val componentName: String,
    @JvmField val operation: Int,
) : (SQLiteConnection) -> Any? {

    /**
     * Takes componentName first; both argument orders build the same action.
     */
    constructor(componentName: String, code: Int, operation: Int) : this(code, componentName, operation)

    /**
     * Operation 0, operation 2 and any other value return an Int; operations 1 and 3 return Unit.
     */
    override fun invoke(
        _connection: SQLiteConnection
    ): Any? = when (operation) {
        0 -> {
            val _sql: String =
                "UPDATE weather_location SET sort_order = ? WHERE id = ?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // An id with no matching row updates nothing.
                _stmt.bindLong(_argIndex, code.toLong())
                _argIndex = 2
                _stmt.bindString(_argIndex, componentName)
                _stmt.step()
                // Number of rows changed by the update
                getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }
        1 -> {
            // Upserts the launch counters for one component and user. The id reuses the existing
            // row's id, or is NULL when there is none. Each counter becomes its stored value plus
            // one, so 4 becomes 5 and a new row starts at 1. Values are positional, so they must
            // follow the entry table's column order.
            val _sql: String =
                "INSERT OR REPLACE INTO entry VALUES((SELECT id FROM entry WHERE component_name = ? AND user_type = ?), ?, coalesce((SELECT launch_count FROM entry WHERE component_name = ? AND user_type = ?), 0) + 1, coalesce((SELECT launch_count_day FROM entry WHERE component_name = ? AND user_type = ?)" +
                        ", 0) + 1, " +
                        "strftime('%s','now') * 1000, ?)"

            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Placeholders in order are name, code, name, name, code, name, code, code.
                var _argIndex: Int = 1
                _stmt.bindString(_argIndex, componentName)
                _argIndex = 2
                _stmt.bindLong(_argIndex, code.toLong())
                _argIndex = 3
                _stmt.bindString(_argIndex, componentName)
                _argIndex = 4
                _stmt.bindString(_argIndex, componentName)
                _argIndex = 5
                _stmt.bindLong(_argIndex, code.toLong())
                _argIndex = 6
                _stmt.bindString(_argIndex, componentName)
                _argIndex = 7
                _stmt.bindLong(_argIndex, code.toLong())
                _argIndex = 8
                _stmt.bindLong(_argIndex, code.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
        2 -> {
            val _sql: String =
                "SELECT SUM(launch_count_day) FROM entry WHERE user_type = ? AND component_name LIKE ? || '%'"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, code.toLong())
                _argIndex = 2
                _stmt.bindString(_argIndex, componentName)
                val _result: Int
                // An aggregate without GROUP BY yields one row even when nothing matches; toInt
                // keeps only the low 32 bits of the sum.
                if (_stmt.step()) {
                    _result = _stmt.getLong(0).toInt()
                } else {
                    _result = 0
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        3 -> {
            val _sql: String = "DELETE FROM entry WHERE component_name = ? AND user_type = ?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindString(_argIndex, componentName)
                _argIndex = 2
                _stmt.bindLong(_argIndex, code.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }

        else -> {
            // Any operation other than 0 to 3 sums the lifetime launch_count rather than
            // launch_count_day.
            val _sql: String =
                "SELECT SUM(launch_count) FROM entry WHERE user_type = ? AND component_name LIKE ? || '%'"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, code.toLong())
                _argIndex = 2
                _stmt.bindString(_argIndex, componentName)
                val _result: Int
                if (_stmt.step()) {
                    _result = _stmt.getLong(0).toInt()
                } else {
                    _result = 0
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }
}
