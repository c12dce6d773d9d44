package notes.db

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import app.di2.AppDefinitionsLambda
import kotlinx.coroutines.flow.Flow
import app.database.EntityWriteAdapter
import app.database.MultiEntityInsertAdapter

/**
 * The adapters below are used by NoteDaoLambda, which picks one by its function code.
 */
class NoteDao(__db: RoomDatabase) {
    /** Every note, emitted again whenever the notes table changes. */
    @Suppress("UNCHECKED_CAST")
    fun getAllNotes(): Flow<List<Note>> =
        createFlow(database, false, arrayOf("notes")) { connection ->
            AppDefinitionsLambda(11).invoke(connection) as List<Note>
        }

    suspend fun insert(note: Note) {
        performSuspending(database, false, true, NoteDaoLambda(this, note, 0))
    }

    val insertAdapter: MultiEntityInsertAdapter = MultiEntityInsertAdapter(2)
    val database: RoomDatabase = __db
    val updateAdapter: EntityWriteAdapter = EntityWriteAdapter(2)
    val deleteAdapter: EntityWriteAdapter = EntityWriteAdapter(3)
}
