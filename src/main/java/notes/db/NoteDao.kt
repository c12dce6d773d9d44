package notes.db

import androidx.room.EntityUpsertAdapter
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

    /** The note with this id; an unknown id throws. */
    suspend fun getNote(id: Long): Note =
        performSuspending(database, true, false) { connection -> NoteOperation(id, 0).invoke(connection) as Note }

    /** Inserts the note and returns its new row id. */
    suspend fun insert(note: Note): Long =
        performSuspending(database, false, true, NoteDaoLambda(this, note, 1)) as Long

    suspend fun upsert(note: Note) {
        performSuspending(database, false, true) { connection -> upsertAdapter.upsert(connection, note) }
    }

    suspend fun delete(note: Note) {
        performSuspending(database, false, true, NoteDaoLambda(this, note, 2))
    }

    val insertAdapter: MultiEntityInsertAdapter = MultiEntityInsertAdapter(2)
    val database: RoomDatabase = __db
    val updateAdapter: EntityWriteAdapter = EntityWriteAdapter(3)
    val deleteAdapter: EntityWriteAdapter = EntityWriteAdapter(2)

    /** Inserts the note, or updates the stored row when its id is already taken. */
    val upsertAdapter: EntityUpsertAdapter<Any> = EntityUpsertAdapter(insertAdapter, updateAdapter)
}
