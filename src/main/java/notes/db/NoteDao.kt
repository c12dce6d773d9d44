package notes.db

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.database.EntityWriteAdapter
import app.database.MultiEntityInsertAdapter

/**
 * The adapters below are used by NoteDaoLambda, which picks one by its function code.
 */
class NoteDao(__db: RoomDatabase) {
    suspend fun insert(note: Note) {
        performSuspending(database, false, true, NoteDaoLambda(this, note, 0))
    }

    val insertAdapter: MultiEntityInsertAdapter = MultiEntityInsertAdapter(2)
    val database: RoomDatabase = __db
    val updateAdapter: EntityWriteAdapter = EntityWriteAdapter(2)
    val deleteAdapter: EntityWriteAdapter = EntityWriteAdapter(3)
}
