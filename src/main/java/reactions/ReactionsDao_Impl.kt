package reactions

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.database.MultiEntityInsertAdapter
import app.cache.queries.DatabaseTask

/**
 * ReactionsDao on the article_reactions table of Search2Database. The row is read with the shared
 * uid query in DatabaseTask; the LiveData re-runs it whenever the table changes.
 */
class ReactionsDao_Impl(
    private val db: RoomDatabase,
) : ReactionsDao {

    override fun reactionsFor(postUid: String): LiveData<List<ArticleReaction>> =
        db.invalidationTracker.createLiveData(arrayOf("article_reactions"), false) { connection ->
            listOfNotNull(DatabaseTask(postUid, 22)(connection) as ArticleReaction?)
        }

    /** The article_reactions insert (INSERT OR REPLACE) of the shared insert adapter. */
    private val insertAdapter = MultiEntityInsertAdapter(12)

    override suspend fun insert(reaction: ArticleReaction) {
        performSuspending(db, false, true) { connection ->
            insertAdapter.insert(connection, reaction)
        }
    }
}
