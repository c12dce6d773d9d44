/*
 * Runs one write against a connection for the given note, chosen by function: 0 updates, 1 inserts
 * and returns the new row id, and any other value deletes.
 */
package notes.db

import androidx.sqlite.SQLiteConnection

class NoteDaoLambda(private val note: notes.db.NoteDao, private val note1: notes.db.Note, private val function: Int) : (SQLiteConnection) -> Any{
    override fun invoke(_connection: SQLiteConnection): Any {
        when(function) {
            0-> {
                note.updateAdapter.handle(_connection, note1)
                // Returning Unit keeps the Any return type that the caller casts.
                return Unit
            }
            1-> {
                val _result = note.insertAdapter.insertAndReturnId(_connection, note1)
                return _result
            }
            else-> {
                note.deleteAdapter.handle(_connection, note1)
                return Unit
            }
        }
    }
}
