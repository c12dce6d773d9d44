@file:JvmName("SQLiteStatementExt")

package app.database2

import androidx.sqlite.SQLiteStatement

/**
 * DbStatement's call shapes on Room's real statement type: bindDouble with the value first and
 * the index second, and bindString/getString for bindText/getText.
 */
fun SQLiteStatement.bindDouble(value: Double, index: Int) = bindDouble(index, value)

fun SQLiteStatement.bindString(index: Int, value: String) = bindText(index, value)

fun SQLiteStatement.getString(index: Int): String = getText(index)
